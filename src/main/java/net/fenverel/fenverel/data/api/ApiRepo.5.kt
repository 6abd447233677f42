package net.fenverel.fenverel.data.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.models.DeleteReason
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.models.responses.LoginResponse
import okhttp3.ResponseBody

// Suspend calls that wrap API requests in flows, emitting success or error results.
@Suppress("BlockingMethodInNonBlockingContext")
class ApiRepo(
    private val apiInterface: ApiInterface,
    private val errorString: String
) {

    suspend fun updateAddress(
        id: Int,
        address: Address
    ): Flow<Result<Address>> {

        // The flow is cold, so the request is sent only when collected and again on every
        // collection. With no flowOn, it runs on the collector's dispatcher.
        return flow {
            try {
                val response = apiInterface.updateAddress(id, address)
                if (response.isSuccessful) {
                    // body() can be null even on success, and it is passed on unchanged.
                    emit(Result.success(response.body()))
                } else {
                    // If the error body or its message is null, `!!` throws, and the catch below
                    // turns it into the code 600 result.
                    val errorResponse = getErrorMessage(response.errorBody()!!.charStream())
                    emit(
                        Result.error(
                            msg = errorResponse?.message!!,
                            code = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including ones from parsing the error, ends here. 600 is outside
                // the HTTP status range, so it never collides with response.code().
                emit(
                    Result.error(
                        msg = errorString,
                        code = 600
                    )
                )
            }
        }

    }

    suspend fun deleteAddress(id: Int): Flow<Result<ResponseBody>> {

        // Each collection of this flow sends another delete request for the same id.
        return flow {
            try {
                val response = apiInterface.deleteAddress(id)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val errorResponse = getErrorMessage(response.errorBody()!!.charStream())
                    emit(
                        Result.error(
                            msg = errorResponse?.message!!,
                            code = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(
                    Result.error(
                        msg = errorString,
                        code = 600
                    )
                )
            }
        }
    }

    suspend fun deleteAccountReasons(): Flow<Result<ArrayList<DeleteReason>>> {
        // flowOn moves the request and emission upstream onto Dispatchers.IO, whatever dispatcher
        // collects.
        return flow {
            try {
                val response = apiInterface.deleteAccountReasons()
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val errorResponse = getErrorMessage(response.errorBody()!!.charStream())
                    emit(
                        Result.error(
                            msg = errorResponse?.message!!,
                            code = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(
                    Result.error(
                        msg = errorString,
                        code = 600
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun loginGoogle(
        user: User
    ): Flow<Result<LoginResponse>> {

        // Runs on Dispatchers.IO, and like the others it sends a fresh login request on every
        // collection.
        return flow {
            try {
                val response = apiInterface.loginGoogle(user)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val errorResponse = getErrorMessage(response.errorBody()!!.charStream())
                    emit(
                        Result.error(
                            msg = errorResponse?.message!!,
                            code = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(
                    Result.error(
                        msg = errorString,
                        code = 600
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

}
