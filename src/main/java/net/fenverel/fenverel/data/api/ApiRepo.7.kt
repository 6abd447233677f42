package net.fenverel.fenverel.data.api

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.Cover
import net.fenverel.fenverel.models.CoverCategory
import net.fenverel.fenverel.models.requests.OrderPriceRequest
import net.fenverel.fenverel.models.responses.ErrorResponse
import net.fenverel.fenverel.models.responses.OrderPriceResponse
import okhttp3.ResponseBody

// Flow-based repository calls that wrap API requests and turn their responses into Result values.
class ApiRepo @Inject constructor(private val apiInterface: ApiInterface, val errorString : String) {


    suspend fun deleteCard(id:Int):Flow<Result<ResponseBody?>> = flow {
        try {
            val response = apiInterface.deleteCard(id)
            if (response.isSuccessful) {
                // body() can be null even on success, such as an empty 204 reply, hence the
                // nullable Result type.
                emit(Result.success(response.body()))
            } else {
                val errorValue = getErrorMessage(response.errorBody()!!.charStream())

                // If the error body cannot be parsed or has no message, the !! throws and the
                // catch below turns it into errorString with code 600. Either way the flow emits
                // exactly one error.
                emit(Result.error(errorValue?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 600 lies outside the HTTP status range, so callers can tell this failure was caught
            // here rather than returned by the server.
            emit(Result.error(errorString, 600))
        }
    }

    /**
     * flowOn moves the request and the error-body read onto the IO dispatcher, while the collector
     * still receives results on its own context.
     */
    suspend fun coverCategories(type:Int):Flow<Result<java.util.ArrayList<CoverCategory>?>> = flow {
        try {
            val response = apiInterface.coverCategories(type)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                val errorValue = getErrorMessage(response.errorBody()!!.charStream())

                emit(Result.error(errorValue?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getCoversByCategoryId(id:Int):Flow<Result<java.util.ArrayList<Cover>?>> = flow {
        try {
            val response = apiInterface.coversByCategoryId(id)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                val errorValue = getErrorMessage(response.errorBody()!!.charStream())

                emit(Result.error(errorValue?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getOrderPrice(orderPriceRequest: OrderPriceRequest):Flow<Result<OrderPriceResponse?>> = flow {
        try {
            val response = apiInterface.getOrderPrice(orderPriceRequest)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                val errorValue = getErrorMessage(response.errorBody()!!.charStream())

                emit(Result.error(errorValue?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

}
