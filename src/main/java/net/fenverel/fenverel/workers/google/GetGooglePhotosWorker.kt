/*
 * Fetches one page of Google Photos media items with a bearer token, keeps only the JPEG items,
 * stores the page through the DAO and returns the id of the newest stored row as "result". The
 * input data carries "nextId" (a page token, empty for the first page) and "accessToken". An empty
 * "result" on success means the page had no media items. Failed responses and exceptions are
 * retried until runAttemptCount reaches 3, and then the worker fails with an error message in
 * "result".
 */
package net.fenverel.fenverel.workers.google

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.fenverel.fenverel.data.api.ApiInterface
import net.fenverel.fenverel.data.local.GooglePhotoResponsesDao
import net.fenverel.fenverel.models.google.GooglePhoto
import net.fenverel.fenverel.models.google.GooglePhotoResponse
import net.fenverel.fenverel.models.responses.ErrorResponse

import timber.log.Timber

class GetGooglePhotosWorker(
    context: Context,
    params: WorkerParameters,
    private val api: ApiInterface,
    private val googlePhotoResponsesDao: GooglePhotoResponsesDao
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        try {
            // Both inputs are parsed through Gson as JSON string values, not read raw.
            val nextId = Gson().fromJson<String>(inputData.getString("nextId"), object : TypeToken<String>() {}.type)

            val access_token = Gson().fromJson<String>(inputData.getString("accessToken"), object : TypeToken<String>() {}.type)

            // An empty token asks for the first page. Otherwise the token goes in as pageToken to
            // continue after the previous page.
            val googlePhotoArrayRequestURL = if (nextId.isNotEmpty()) {
                "https://photoslibrary.googleapis.com/v1/mediaItems?pageToken=$nextId"
            } else {
                "https://photoslibrary.googleapis.com/v1/mediaItems"
            }

            val googlePhotoArrayResponse = api.getGooglePhotos(googlePhotoArrayRequestURL, "Bearer $access_token")

            var googlePhotoResponses: List<GooglePhotoResponse>

            if (googlePhotoArrayResponse.isSuccessful) {
                val googlePhotoArrayResponsesItem = googlePhotoArrayResponse.body()!!

                // mediaItems can be null. The safe call below treats null the same as an empty
                // list.
                var googlePhotos: List<GooglePhoto>? = googlePhotoArrayResponsesItem.mediaItems

                if (googlePhotos?.isNotEmpty() == true) {
                    // Only JPEG images are kept
                    googlePhotos = googlePhotos.filter { it.mimeType == "image/jpeg" }

                    googlePhotoArrayResponsesItem.mediaItems = googlePhotos as ArrayList<GooglePhoto>

                    googlePhotoResponses = listOf(googlePhotoArrayResponsesItem)

                    // The whole page object is stored as a single-element list, with its
                    // mediaItems already reduced to JPEGs. The page is stored even if the filter
                    // left no items.
                    googlePhotoResponsesDao.insertGooglePhotos(googlePhotoResponses)

                    // The newest stored id is what the caller receives to locate this page.
                    val lastInserted = googlePhotoResponsesDao.getLastGooglePhotosId()

                    val output =
                        workDataOf("result" to lastInserted[0].id.toString())

                    return Result.success(output)
                } else {
                    // No media items means nothing is stored, yet the run still succeeds.
                    val output =
                        workDataOf("result" to "")

                    return Result.success(output)
                }
            } else if (runAttemptCount >= 3) {
                // The error body's message becomes the failure result.
                val errorResponse =
                    Gson().fromJson<ErrorResponse>(
                        googlePhotoArrayResponse.errorBody()?.string(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )

                val output = workDataOf("result" to errorResponse.message)

                return Result.failure(output)

            } else {
                return Result.retry()
            }

        } catch (e: Exception) {
            // Network, parsing and DAO exceptions are logged and follow the same threshold as HTTP
            // failures, but with a fixed message.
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
