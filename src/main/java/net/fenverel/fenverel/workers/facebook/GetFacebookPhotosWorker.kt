/*
 * Loads one page of photos for a given Facebook album through the Graph API, saves the page
 * through the DAO, and outputs a stored row id under "result". The album id comes from the input
 * key "albumId" and the paging cursor from "next", both decoded by Gson as strings. The album id
 * builds the "/<albumId>/photos" path. An empty cursor omits "after" and so asks for the first
 * page. The blocking request runs inside the coroutine. Any Graph error or thrown exception is
 * retried until runAttemptCount reaches 3, after which a failure message is returned.
 */
package net.fenverel.fenverel.workers.facebook

import android.content.Context
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.api.ApiInterface
import net.fenverel.fenverel.data.local.FacebookPhotosResponsesDao
import net.fenverel.fenverel.models.facebook.FacebookPhotosResponse
import net.fenverel.fenverel.models.responses.ErrorResponse
import timber.log.Timber

class GetFacebookPhotosWorker(context: Context, params: WorkerParameters, private val api: ApiInterface,
                              private val facebookPhotosResponsesDao: FacebookPhotosResponsesDao) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {

        return try {

            val typeAlbumId = object : TypeToken<String>() {}.type
            val albumId: String = Gson().fromJson(inputData.getString("albumId"), typeAlbumId)

            val typeAfter = object : TypeToken<String>() {}.type
            val before: String = Gson().fromJson(inputData.getString("next"), typeAfter)

            // The request is executed synchronously below, so the callback does nothing
            val request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/$albumId/photos") {}
            val bundle = Bundle()
            // The cursor is added as "after" only when it is non-empty, so the first call fetches
            // from the start.
            if (before.isNotEmpty()) {
                bundle.putString("after", before)
            }
            // Limits each photo to its id, name and list of image sizes, which are what the
            // response is parsed into below.
            bundle.putString("fields", "id,name,images")
            request.parameters = bundle

            val response = request.executeAndWait()
            if (response.error == null) {
                val type = object : TypeToken<FacebookPhotosResponse>() {}.type
                // The whole response object, including its paging block, is mapped onto
                // FacebookPhotosResponse and stored as one row.
                val facebookPhotosResponse: FacebookPhotosResponse = Gson().fromJson(response.jsonObject.toString(), type)

                facebookPhotosResponsesDao.insertFacebookPhotos(listOf(facebookPhotosResponse))
                // Read back after the insert. The first element's id becomes the output, so the
                // caller can look up this page locally.
                val newLastId = facebookPhotosResponsesDao.getLastFacebookPhotosResponseId()
                val resultData = Data.Builder()
                        .putString("result", newLastId!![0].id.toString())
                        .build()
                Result.success(resultData)
            } else {
                // runAttemptCount starts at 0, so runs 0 to 2 retry and the fourth run fails with
                // the Graph error's message.
                if (runAttemptCount >= 3) {
                    val type = object : TypeToken<ErrorResponse>() {}.type
                    val errorResponse: ErrorResponse = Gson().fromJson(response.error?.errorMessage.toString(), type)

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
            // Same budget as Graph errors: three retries, then the generic message.
            if (runAttemptCount >= 3) {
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
