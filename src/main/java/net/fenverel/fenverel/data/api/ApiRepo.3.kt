package net.fenverel.fenverel.data.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.Country
import net.fenverel.fenverel.models.Device
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.models.requests.DeleteRequest
import net.fenverel.fenverel.models.responses.ErrorResponse

/**
 * Wraps each ApiInterface call in a Flow that emits exactly one Result. errorString is the message
 * used when no server message is available, and it may be null.
 */
class ApiRepo(private val apiInterface: ApiInterface,
               private val errorString: String?) {
    suspend fun addDevice(device: Device): Flow<Result<Device>> = flow {
        try {
            val response = apiInterface.addDevice(device)
            if (response.isSuccessful) {
                val data = response.body()
                // body() can be null even on success, and that null is passed through as the data.
                emit(Result.success(data))
            } else {
                val response2: ErrorResponse? =
                    getErrorMessage(response.errorBody()!!.charStream())
                // The key of the first field error, if the server sent any
                emit(Result.error(response2?.message!!, response.code(),
                    getErrorMessage(response.errorBody()!!.charStream())?.errors?.entries?.iterator()?.next()?.key))
            }
        } catch (e: Exception) {
            // 600 lies outside the HTTP status range, so it marks a local failure. A thrown call,
            // an unreadable error body, or a null message hitting !! all end up here.
            emit(Result.error(errorString,600))

        }
    }

    suspend fun deleteUser(deleteRequest: DeleteRequest): Flow<Result<DeleteRequest>> =  flow {
        try {
            val response = apiInterface.deleteUser(deleteRequest)
            if (response.isSuccessful) {
                val data = response.body()
                emit(Result.success(data))
            } else {
                emit(Result.error(
                    getErrorMessage(
                        response.errorBody()!!.charStream()
                    )?.message!!, response.code()
                ))
            }
        } catch (Ex: Exception) {
            Ex.printStackTrace()
            emit(Result.error(errorString, 600))

        }
    }

    /**
     * Only this call is moved to Dispatchers.IO by flowOn. The others run in the collector's
     * context.
     */
    suspend fun countries(): Flow<Result<ArrayList<Country>>> = flow {
        try {
            val response = apiInterface.countries()
            if (response.isSuccessful) {
                val data = response.body()
                emit(Result.success(data))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (Ex: Exception) {
            Ex.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun updateUser(user: User): Flow<Result<User>> = flow {
        try {
            val response = apiInterface.updateUser(user = user)
            if (response.isSuccessful) {
                val data = response.body()
                emit(Result.success(data))
            } else {
                val response2: ErrorResponse? =
                    getErrorMessage(response.errorBody()!!.charStream())
                // The key of the first field error, if the server sent any
                emit(Result.error(response2?.message!!, response.code(),
                    getErrorMessage(response.errorBody()!!.charStream())?.errors?.entries?.iterator()?.next()?.key))
            }
        } catch (Ex: Exception) {
            Ex.printStackTrace()
            emit(Result.error(errorString,600))
        }
    }
}
