package net.fenverel.fenverel.data.api

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.OrderRating
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.RateOrderResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import timber.log.Timber

// Sends order ratings and image uploads to the API and turns each reply into a flow of results.
// Failed calls emit the server's error message; exceptions emit errorString with code 600.
class ApiRepo(
    private val apiInterface: ApiInterface,
    private val errorString: String
    ) {


    suspend fun addOrderRating(orderId: Int, rating: OrderRating): Flow<Result<RateOrderResponse>> {
        // Cold flow: the request is sent only when the flow is collected, and again on each new
        // collection.
        return flow {
            try {
                val response = apiInterface.addOrderRating(orderId, rating)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    // A missing error body or message throws here, and the catch below turns it
                    // into errorString with code 600.
                    val message = getErrorMessage(response.errorBody()!!.charStream())?.message!!
                    emit(Result.error(message, response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 600 lies outside the HTTP status range 100–599, so callers can tell a local
                // failure from a server reply.
                emit(Result.error(errorString, 600))
            }
        }

    }

    suspend fun uploadImage(albumId: Int, req: Pair<RequestBody, MultipartBody.Part>, uid: String, order: Int): Flow<Result<ResponseBody>> {
        return flow {
            try {
                // The pair's first item is sent as the request body and the second as the file
                // part.
                val response = apiInterface.uploadImageToAlbum(albumId, req.first, req.second, uid, order)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val message = getErrorMessage(response.errorBody()!!.charStream())?.message!!
                    emit(Result.error(message, response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    }

    suspend fun uploadImageToYoloStories(req: Pair<RequestBody, MultipartBody.Part>, uid: String, order: Int, noRecognition: Int, coverId: Int): Flow<Result<Photo>> {
        return flow {
            try {
                // Errors follow addOrderRating: the server's message with its HTTP code, or
                // errorString with 600.
                val response = apiInterface.uploadImageToYoloStories(req.first, req.second, uid, order, noRecognition, coverId)
                if (response.isSuccessful) {
                    Timber.e(" STORIE SLIKA MOJ OBJ:" + Gson().toJson(response.body()))
                    emit(Result.success(response.body()))
                } else {
                    val message = getErrorMessage(response.errorBody()!!.charStream())?.message!!
                    emit(Result.error(message, response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    }
}
