/*
 * Fetches one page of the user's Instagram media with the access token as a query parameter, keeps
 * only images, stores the page through the DAO and returns the id of the newest stored row as
 * "result". The input data carries "nextId" (the paging cursor, empty for the first page) and
 * "accessToken". The request goes through a plain OkHttp call wrapped by Firebase Performance
 * Monitoring, not through ApiInterface. Unsuccessful responses and exceptions are retried until
 * runAttemptCount reaches 3, and then the worker fails with a message in "result".
 */
package net.fenverel.fenverel.workers.instagram

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.fenverel.fenverel.data.api.ApiInterface
import net.fenverel.fenverel.data.local.InstagramPhotosResponsesDao
import net.fenverel.fenverel.models.instagram.InstagramPhotosResponse
import net.fenverel.fenverel.models.responses.ErrorResponse

import net.fenverel.fenverel.misc.Hosts
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

class GetInstagramPhotosWorker(
    context: Context,
    params: WorkerParameters,
    private val api: ApiInterface,
    private val instagramPhotosResponsesDao: InstagramPhotosResponsesDao
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        try {
            // Both inputs are parsed through Gson as JSON string values.
            val nextId = Gson().fromJson<String>(inputData.getString("nextId"), object : TypeToken<String>() {}.type)

            val access_token = Gson().fromJson<String>(inputData.getString("accessToken"), object : TypeToken<String>() {}.type)

            // An empty cursor requests the first page. Otherwise nextId is sent as "after" to
            // continue past the previous page.
            val instagramPhotosRequestURL = if (nextId == "") {
                "https://graph.instagram.com/me/media?fields=id,media_url,media_type&access_token=$access_token"
            } else {
                "https://graph.instagram.com/me/media?fields=id,media_url,media_type&after=$nextId&access_token=$access_token"
            }

            // A new OkHttpClient is built on each run. FirebasePerfOkHttpClient.execute runs the
            // call synchronously and records it for performance monitoring.
            val client = OkHttpClient()
            val request: Request = Request.Builder()
                .url(Hosts.url(instagramPhotosRequestURL))
                .build()

            val response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            if (response.isSuccessful) {

                // The body is read once with string(), which also closes it, and Gson maps it into
                // the response model.
                val instagramPhotosResponse: InstagramPhotosResponse =
                    Gson().fromJson<InstagramPhotosResponse>(
                        response.body?.string(),
                        object : TypeToken<InstagramPhotosResponse>() {}.type
                    )

                // Only images are kept; videos and carousel albums are dropped before the insert.
                instagramPhotosResponse.data = instagramPhotosResponse.data?.filterTo(ArrayList()) { it.media_type.equals("IMAGE", true) }

                // The media-type filter matches "IMAGE" in any letter case and leaves a null data
                // list as null. Unlike the Google worker, the page is stored even when no images
                // remain.
                instagramPhotosResponsesDao.insertInstagramPhotos(
                    listOf(
                        instagramPhotosResponse
                    )
                )

                // The id of the newest stored response is returned so the caller can find this
                // page.
                val lastInserted = instagramPhotosResponsesDao.getLastInstagramPhotosResponseId()

                val output =
                    workDataOf("result" to lastInserted[0].id.toString())

                return Result.success(output)
            } else if (runAttemptCount >= 3) {
                // The error body's message is passed back as the failure result.
                val errorResponse =
                    Gson().fromJson<ErrorResponse>(
                        response.body?.string(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )

                val output = workDataOf("result" to errorResponse.message)

                return Result.failure(output)

            } else {
                // Nothing else reads the body on this path, so the response is closed explicitly
                // before retrying.
                response.close()
                return Result.retry()
            }

        } catch (e: Exception) {
            // Any exception from the request, parsing or DAO is logged and uses the same retry
            // threshold, with a fixed message.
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
