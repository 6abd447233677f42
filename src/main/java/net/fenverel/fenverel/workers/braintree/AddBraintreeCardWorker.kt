/*
 * Sends a payment card from JSON input to the API and stores the card the server returns in the
 * local database. On success the new card's id goes in "result" as an Int. On failure a message
 * goes there as a String, so readers of the output must check the state first.
 */
package net.fenverel.fenverel.workers.braintree

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import net.fenverel.fenverel.data.api.ApiInterface
import net.fenverel.fenverel.data.local.CardsDao
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.models.responses.ErrorResponse
import timber.log.Timber

class AddBraintreeCardWorker(context: Context, params: WorkerParameters, private val api: ApiInterface, private val cardsDao: CardsDao) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // The card arrives as a JSON string under "card" and is parsed into a Card.
            val card: Card = Gson().fromJson(
                inputData.getString("card"),
                object : TypeToken<Card>() {}.type
            )

            val response = api.createBrainTreeCard(card)
            if (response.isSuccessful) {
                val output = Data.Builder()

                // A successful response with an empty body still succeeds, just with no result.
                response.body()?.let {
                    cardsDao.insert(it)

                    output.putInt("result", it.id)
                }

                Result.success(output.build())
            } else {
                // runAttemptCount starts at 0, so attempts 0 and 1 retry and the third run (count
                // 2) fails with the server's message.
                if (runAttemptCount >= 2) {
                    val errorMessage = getErrorMessage(response.errorBody()!!.charStream())?.message!!
                    val output = Data.Builder()
                    output.putString("result", errorMessage)

                    Result.failure(output.build())
                } else {
                    Result.retry()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Exceptions from parsing, the request or the insert follow the same three-run limit
            // but report a fixed message.
            if (runAttemptCount >= 2) {
                val output = Data.Builder()
                output.putString("result", "Default Error")
                Result.failure(output.build())
            } else {
                Result.retry()
            }
        }
    }

    private fun getErrorMessage(reader: Reader): ErrorResponse? {
        return Gson().fromJson<ErrorResponse>(reader, object : TypeToken<ErrorResponse>() {}.type)
    }
}
