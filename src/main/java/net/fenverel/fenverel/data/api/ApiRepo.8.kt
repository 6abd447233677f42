package net.fenverel.fenverel.data.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.BraintreeToken
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.UpsellingAction
import net.fenverel.fenverel.models.requests.OrderPriceRequest
import okhttp3.ResponseBody

/**
 * Wraps each ApiInterface call in a cold Flow that emits exactly one Result. errorString is the
 * message used for any failure caught locally.
 */
class ApiRepo(
    val apiInterface: ApiInterface,
    val errorString: String
) {

    suspend fun checkUpselling(orderPriceRequest: OrderPriceRequest): Flow<Result<UpsellingAction?>> {
        // The request is sent only when the flow is collected, and again on each new collection.
        // flowOn(Dispatchers.IO) runs the call and the error parsing off the collector's thread.
        return flow {
            try {
                val response = apiInterface.checkUpselling(orderPriceRequest)
                if (response.isSuccessful) {
                    // body() may be null even on a successful response, so the data is nullable.
                    emit(Result.success(data = response.body()))
                } else {
                    // If the error body is null or the parsed message is null, the !! throws. The
                    // catch below then turns that into the generic error.
                    emit(
                        Result.error(
                            getErrorMessage(response.errorBody()!!.charStream())?.message!!,
                            response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 600 lies outside the HTTP status range, so callers can tell a local failure from
                // a server reply.
                emit(Result.error(msg = errorString, code = 600))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun deleteOrderItemByAlbumId(id: Int): Flow<Result<Order?>> {
        return flow {
            try {
                val response = apiInterface.deleteOrderItemByAlbumId(id)
                if (response.isSuccessful) {
                    emit(Result.success(data = response.body()))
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
                emit(Result.error(msg = errorString, code = 600))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getGoogleAccessToken(
        clientId: String,
        redirect: String,
        secret: String,
        grantType: String,
        code: String
    ): Flow<Result<ResponseBody?>> {
        return flow {
            try {
                val response = apiInterface.getGoogleAccessToken(
                    clientId,
                    redirect,
                    secret,
                    grantType,
                    code
                )
                if (response.isSuccessful) {
                    emit(Result.success(data = response.body()))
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
                emit(Result.error(msg = errorString, code = 600))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getBraintreeClientToken(): Flow<Result<BraintreeToken?>> {
        return flow {
            try {
                val response = apiInterface.braintreeClientToken()
                if (response.isSuccessful) {
                    emit(Result.success(data = response.body()))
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
                emit(Result.error(msg = errorString, code = 600))
            }
        }.flowOn(Dispatchers.IO)
    }

}
