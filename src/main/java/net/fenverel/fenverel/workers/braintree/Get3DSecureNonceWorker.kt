/*
 * Fetches a 3D Secure nonce for a stored card id and returns it under "result". Failed calls are
 * retried, and the worker gives up on the fourth run.
 */
package net.fenverel.fenverel.workers.braintree

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.api.ApiInterface
import net.fenverel.fenverel.models.responses.ErrorResponse
import timber.log.Timber

class Get3DSecureNonceWorker(context: Context, params: WorkerParameters, private val api: ApiInterface) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // The id is passed as a JSON string, so "42" parses to the Int 42.
            val cardId: Int = Gson().fromJson(
                inputData.getString("cardId"),
                object : TypeToken<Int>() {}.type
            )

            val response = api.get3DSecureNonce(cardId)
            if (response.isSuccessful) {
                val output = Data.Builder()

                // An empty body stores a null string under "result" yet still reports success.
                output.putString("result", response.body()?.nonce)

                Result.success(output.build())
            } else {
                // Counts 0, 1 and 2 retry. The fourth run (count 3) fails with the message parsed
                // from the error body as ErrorResponse.
                if (runAttemptCount >= 3) {
                    val errorResponse: ErrorResponse = Gson().fromJson(
                        response.errorBody()?.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    val output = Data.Builder()
                    output.putString("result", errorResponse.message)
                    Result.failure(output.build())
                } else {
                    Result.retry()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Thrown exceptions get the same four-run limit but a fixed "Default Error" message.
            if (runAttemptCount >= 3) {
                val output = Data.Builder()
                output.putString("result", "Default Error")
                Result.failure(output.build())
            } else {
                Result.retry()
            }
        }
    }

}
