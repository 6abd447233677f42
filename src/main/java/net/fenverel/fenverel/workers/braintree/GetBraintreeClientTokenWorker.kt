/*
 * Fetches a Braintree client token from the backend in the background and caches it in shared
 * preferences under "braintree_client_token_key", so other code can read it later without a
 * network call. A single doWork pass reports to WorkManager through the "result" output key: true
 * on success, or an error message once retries run out. Unsuccessful HTTP responses and thrown
 * exceptions are both retried until runAttemptCount reaches 5.
 */
package net.fenverel.fenverel.workers.braintree

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.api.ApiInterface
import net.fenverel.fenverel.models.responses.ErrorResponse
import timber.log.Timber

class GetBraintreeClientTokenWorker(context: Context, params: WorkerParameters, private val api: ApiInterface,
                                    private val sp: SharedPreferences) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {

        return try {
            val response = api.braintreeClientToken()
            if (response.isSuccessful) {
                // apply writes in the background. A null body or token stores null, which
                // SharedPreferences treats as removing the key.
                sp.edit().putString("braintree_client_token_key", response.body()?.token).apply()

                val resultData = Data.Builder()
                        .putBoolean("result", true)
                        .build()
                Result.success(resultData)
            } else {
                // runAttemptCount starts at 0. Runs 0 through 4 retry, and the sixth run (count 5)
                // fails with the server's message.
                if (runAttemptCount >= 5) {
                    val type = object : TypeToken<ErrorResponse>() {}.type
                    val errorResponse: ErrorResponse = Gson().fromJson(response.errorBody()?.string().toString(), type)

                    val errorData = Data.Builder()
                            .putString("result", errorResponse.message)
                            .build()

                    Result.failure(errorData)
                } else {
                    Result.retry()
                }
            }

        } catch (exception: Exception) {
            Timber.e(exception)
            // Exceptions share the same budget of six runs, then end with the generic message.
            if (runAttemptCount >= 5) {
                val errorData = Data.Builder()
                        .putString("result", "Default Error")
                        .build()

                Result.failure(errorData)
            } else {
                Result.retry()
            }
        }
    }

}
