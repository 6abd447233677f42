/*
 * Extends an already long-lived Instagram token through the refresh_access_token endpoint and
 * writes the refreshed token over the same instagram_auth_token preference that the exchange
 * worker fills. Unlike the exchange, the request carries no client secret, only the current token.
 * Failures follow the same pattern: retry while runAttemptCount is below 3, then fail with a
 * "result" message.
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

class RefreshLongLivedInstagramTokenWorker(
    context: Context,
    params: WorkerParameters,
    private val sp: SharedPreferences
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            val gson = Gson()

            // Gson reads the input as a JSON string, and any failure here is handled by the catch
            // block below.
            val accessToken: String =
                gson.fromJson(inputData.getString("accessToken"), object : TypeToken<String?>() {}.type)

            val url =
                "https://graph.instagram.com/refresh_access_token?grant_type=ig_refresh_token&access_token=$accessToken"
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(Hosts.url(url))
                .build()
            // Blocking call on the worker's coroutine; IOExceptions go to the catch block.
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            if (response.isSuccessful) {
                val map: InstagramLongLivedTokenResponse = gson.fromJson(
                    response.body?.string(),
                    object : TypeToken<InstagramLongLivedTokenResponse?>() {}.type
                )
                // Overwrites the previous token, so later readers of this key get the refreshed
                // value.
                sp.edit().putString("instagram_auth_token", map.access_token).apply()

                Result.success()
            } else {
                // With the limit at 3, a persistent server error gives three retries and then a
                // failure carrying the server's message.
                if (runAttemptCount >= 3) {
                    val errorMap: ErrorResponse =
                        gson.fromJson(response.body?.string(), object : TypeToken<ErrorResponse?>() {}.type)
                    val outputData = Data.Builder()
                        .putString("result", errorMap.message)
                        .build()
                    Result.failure(outputData)
                } else {
                    // Closed explicitly because the body is left unread when retrying.
                    response.close()
                    Result.retry()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Exceptions get a fixed "Default Error" message once the retries are used up.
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
