package net.fenverel.fenverel.data.api

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.PayingMethod
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.YoloStoryRequest
import net.fenverel.fenverel.models.requests.OrderRequest
import timber.log.Timber

/*
 * Flow-returning repository calls that wrap the API interface: generating
 * yolo stories, updating an order's address and payment, and listing the
 * paying methods for a country. Each call emits a success or error result;
 * any exception is reported as an error with code 600.
 */
class ApiRepo(private val apiInterface: ApiInterface, private val errorString: String) {

    suspend fun generateYoloStory(yoloStoryRequest: YoloStoryRequest): Flow<Result<ArrayList<Photo>>> =
        flow {
            // The request runs only when the flow is collected, and runs again on every new
            // collection.
            try {
                val response =
                    apiInterface.generateYoloStories(yoloStoryRequest)
                if (response.isSuccessful) {
                    // Logs the whole body as JSON at error level on every successful call.
                    Timber.e((Gson().toJson(response.body())))
                    // The body can be null; it is passed to Result.success unchanged.
                    emit(Result.success(response.body()))
                } else {
                    // A missing error body or message throws a NullPointerException here. The
                    // catch below turns it into errorString with code 600.
                    emit(
                        Result.error(
                            getErrorMessage(response.errorBody()!!.charStream())?.message!!,
                            response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 600 lies outside the HTTP status range of 100 to 599, so it never matches a real
                // server response code.
                emit(Result.error(errorString, 600))
            }
        }

    suspend fun updateOrderAddress(orderId: Int, orderRequest: OrderRequest): Flow<Result<Order>> =
        flow {
            // Same collection and error handling as generateYoloStory.
            try {
                val response =
                    apiInterface.updateOrderAddress(orderId, orderRequest)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    emit(
                        Result.error(
                            getErrorMessage(response.errorBody()!!.charStream())?.message!!,
                            response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    suspend fun updateOrderPayment(orderId: Int, orderRequest: OrderRequest): Flow<Result<Order>> =
        flow {
            // Same collection and error handling as generateYoloStory.
            try {
                val response =
                    apiInterface.updateOrderPayment(orderId, orderRequest)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    emit(
                        Result.error(
                            getErrorMessage(response.errorBody()!!.charStream())?.message!!,
                            response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    suspend fun getPayingMethodsForCountry(countryCode: String): Flow<Result<ArrayList<PayingMethod>>> =
        flow {
            // Same collection and error handling as generateYoloStory.
            try {
                val response =
                    apiInterface.getPayingMethodsForCountry(countryCode)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    emit(
                        Result.error(
                            getErrorMessage(response.errorBody()!!.charStream())?.message!!,
                            response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

}
