/*
 * Exchanges the access token passed in the work input for a long-lived token through the Instagram
 * Graph access_token endpoint, then stores the returned token in SharedPreferences under
 * instagram_auth_token. A non-2xx reply or any thrown exception asks WorkManager to retry until
 * runAttemptCount reaches 3. After that the work fails with a "result" message in its output data.
 */
package net.fenverel.fenverel.workers.instagram

import android.content.Context
import android.content.SharedPreferences

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.fenverel.fenverel.models.instagram.InstagramLongLivedTokenResponse
import net.fenverel.fenverel.models.responses.ErrorResponse

import net.fenverel.fenverel.misc.Hosts
import okhttp3.OkHttpClient
import okhttp3.Request

import timber.log.Timber

class GetLongLivedInstagramTokenWorker(
    context: Context,
    params: WorkerParameters,
    private val sp: SharedPreferences
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            val gson = Gson()

            // The input value is parsed through Gson as a JSON string, so a missing or unparsable
            // value throws into the catch block and follows the same retry rule.
            val accessToken: String =
                gson.fromJson(inputData.getString("accessToken"), object : TypeToken<String?>() {}.type)

            val url =
                "https://graph.instagram.com/access_token?grant_type=ig_exchange_token&client_secret=YOUR_INSTAGRAM_CLIENT_SECRET&access_token=$accessToken"
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(Hosts.url(url))
                .build()
            // Runs the call synchronously through the Firebase Performance wrapper, so the request
            // is timed; network errors throw into the catch block.
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            if (response.isSuccessful) {
                val map: InstagramLongLivedTokenResponse = gson.fromJson(
                    response.body?.string(),
                    object : TypeToken<InstagramLongLivedTokenResponse?>() {}.type
                )
                // apply() writes in the background, so success is reported without waiting for the
                // disk write.
                sp.edit().putString("instagram_auth_token", map.access_token).apply()

                Result.success()
            } else {
                // runAttemptCount starts at 0, so runs 0, 1 and 2 retry and the fourth run (count
                // 3) fails, using the server's error body as the message.
                if (runAttemptCount >= 3) {
                    val errorMap: ErrorResponse =
                        gson.fromJson(response.body?.string(), object : TypeToken<ErrorResponse?>() {}.type)
                    val outputData = Data.Builder()
                        .putString("result", errorMap.message)
                        .build()
                    Result.failure(outputData)
                } else {
                    // This branch never reads the body, so closing here releases the connection
                    // before the retry.
                    response.close()
                    Result.retry()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Same three-retry limit as the HTTP error path, but with a fixed message because no
            // server reply is available.
            if (runAttemptCount >= 3) {
                val outputData = Data.Builder()
                    .putString("result", "Default Error")
                    .build()
                Result.failure(outputData)
            } else {
                Result.retry()
            }
        }
    }
}
