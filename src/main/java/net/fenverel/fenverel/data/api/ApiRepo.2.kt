package net.fenverel.fenverel.data.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.AppData
import net.fenverel.fenverel.models.requests.EmailRequest
import net.fenverel.fenverel.models.responses.CheckEmailResponse
import net.fenverel.fenverel.models.responses.LoginResponse
import net.fenverel.fenverel.models.responses.ResetPasswordResponse

/**
 * Each call returns a cold flow that emits exactly one Result per collection; errorString is the
 * message used when no server message can be read.
 */
class ApiRepo(private val apiInterface: ApiInterface, private val errorString: String) {

    suspend fun getAppData(): Flow<Result<AppData>> = flow {
        try {
            val response = apiInterface.appData()
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                // The error body can only be read once, so parse it a single time
                val errorResponse = getErrorMessage(response.errorBody()!!.charStream())
                // Only the first key of the errors map is passed on. A null message, or an empty
                // errors map making next() throw, falls through to the catch below.
                emit(Result.error(errorResponse?.message!!, response.code(), errorResponse.errors?.entries?.iterator()?.next()?.key))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any local failure, including a missing error body or message, is reported with
            // errorString and code 600.
            emit(Result.error(errorString, 600))
        }
    }

    /**
     * flowOn moves the request and error parsing onto the IO dispatcher; the collector keeps its
     * own context.
     */
    suspend fun refreshToken(): Flow<Result<LoginResponse>> = flow {
        try {
            val response = apiInterface.refreshToken()
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun checkEmail(email: String): Flow<Result<CheckEmailResponse>> = flow {
        try {
            val response = apiInterface.checkEmail(email)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun resetPassword(emailRequest: EmailRequest): Flow<Result<ResetPasswordResponse>> = flow {
        try {
            val response = apiInterface.resetPassword(emailRequest)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

}
