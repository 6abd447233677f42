/*
 * Looks up the username of the Instagram account behind the access token, saves it in
 * SharedPreferences under "instagram_auth_username" and returns it as "result". The token comes
 * from the "accessToken" input and goes into the URL as a query parameter. The request is a
 * synchronous OkHttp call wrapped by Firebase Performance Monitoring. Unsuccessful responses and
 * exceptions retry until runAttemptCount reaches 3, and then the worker fails with a message in
 * "result".
 */
package net.fenverel.fenverel.workers.instagram

import android.content.Context
import android.content.SharedPreferences

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.fenverel.fenverel.models.instagram.InstagramUsernameResponse
import net.fenverel.fenverel.models.responses.ErrorResponse

import net.fenverel.fenverel.misc.Hosts
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

class GetInstagramUsernameWorker(
    context: Context,
    params: WorkerParameters,
    private val sp: SharedPreferences
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        try {

            // The token is parsed through Gson as a JSON string value.
            val access_token = Gson().fromJson<String>(inputData.getString("accessToken"), object : TypeToken<String>() {}.type)

            // The response also carries id, but only username is used.
            val usernameRequestURL =
                "https://graph.instagram.com/me?fields=id,username&access_token=$access_token"

            val client = OkHttpClient()
            val request: Request = Request.Builder()
                .url(Hosts.url(usernameRequestURL))
                .build()

            // FirebasePerfOkHttpClient.execute runs the call synchronously and records it for
            // performance monitoring.
            val response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            if (response.isSuccessful) {
                // string() reads the body once and closes it.
                val instagramUsernameResponse =
                    Gson().fromJson<InstagramUsernameResponse>(
                        response.body?.string(),
                        object : TypeToken<InstagramUsernameResponse>() {}.type
                    )

                // apply() writes the preference asynchronously. The same username is also returned
                // directly in the output data.
                sp.edit().putString("instagram_auth_username", instagramUsernameResponse.username)
                    .apply()

                val output =
                    workDataOf("result" to instagramUsernameResponse.username)

                return Result.success(output)
            } else if (runAttemptCount >= 3) {
                // The error body's message becomes the failure result.
                val errorResponse =
                    Gson().fromJson<ErrorResponse>(
                        response.body?.string(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )

                val output = workDataOf("result" to errorResponse.message)

                return Result.failure(output)

            } else {
                // The body is left unread on this path, so the response is closed before retrying.
                response.close()
                return Result.retry()
            }


        } catch (e: Exception) {
            // Any exception is logged and follows the same retry threshold, with a fixed message.
            Timber.e(e)
            return if (runAttemptCount >= 3) {
                val output = workDataOf("result" to "Default Error")

                Result.failure(output)
            } else {
                return Result.retry()
            }
        }
    }
}
