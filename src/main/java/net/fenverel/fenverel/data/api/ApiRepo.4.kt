package net.fenverel.fenverel.data.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.models.Filter
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.models.requests.EmailRequest
import net.fenverel.fenverel.models.requests.PasswordRequest
import okhttp3.ResponseBody

/**
 * Sends password, email and address requests and exposes each outcome as a flow.
 * Any exception emits [errorString] with code 600.
 */
class ApiRepo {

    private val apiInterface: ApiInterface

    private val errorString: String

    /**
     * The flow is cold: the request is sent only when the flow is collected, and again on every
     * collection.
     */
    suspend fun updatePassword(passwordRequest: PasswordRequest): Flow<Result<User>> =
        flow {
            try {
                val result = apiInterface.updatePassword(passwordRequest)
                if (result.isSuccessful) {
                    // body() can be null, so a success may carry no user.
                    emit(Result.success(result.body()))
                } else {
                    // A missing error body or message throws here and is caught below, so the
                    // caller gets errorString with 600 instead of the server code.
                    val error = getErrorMessage(result.errorBody()!!.charStream())
                    emit(Result.error(error?.message!!, result.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 600 lies outside the HTTP status range (100 to 599), so callers can tell a local
                // failure from a server reply.
                emit(Result.error(errorString, 600))
            }
        }

    suspend fun changeEmail(emailRequest: EmailRequest): Flow<Result<ResponseBody>> =
        flow {
            try {
                val result = apiInterface.changeEmail(emailRequest)
                if (result.isSuccessful) {
                    emit(Result.success(result.body()))
                } else {
                    val error = getErrorMessage(result.errorBody()!!.charStream())

                    // A field error for the new email takes precedence over the general message
                    val errorKey: String?
                    val errorMessage =
                        if (error?.errors?.containsKey("newEmail") == true) {
                            errorKey = "newEmail"
                            error.errors?.get(errorKey)
                        } else {
                            errorKey = null
                            error?.message
                        }

                    // Unlike the other calls, a missing message keeps the server code and yields
                    // an empty string instead of falling back to 600.
                    emit(Result.error(errorMessage ?: "", result.code(), errorKey))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    suspend fun addUserAddress(address: Address): Flow<Result<Address>> =
        flow {
            try {
                val result = apiInterface.addUserAddress(address)
                if (result.isSuccessful) {
                    emit(Result.success(result.body()))
                } else {
                    val error = getErrorMessage(result.errorBody()!!.charStream())
                    emit(Result.error(error?.message!!, result.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    suspend fun getUserAddresses(filter: Filter): Flow<Result<ArrayList<Address>>> =
        flow {
            try {
                val result = apiInterface.userAddresses(filter)
                if (result.isSuccessful) {
                    emit(Result.success(result.body()))
                } else {
                    val error = getErrorMessage(result.errorBody()!!.charStream())
                    emit(Result.error(error?.message!!, result.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }
}
