package net.fenverel.fenverel.data.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.fenverel.fenverel.App
import net.fenverel.fenverel.R
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.models.responses.ErrorResponse

class ApiRepo @Inject constructor(private val apiInterface: ApiInterface) {
    /**
     * Read once when the repository is built, from the app-wide resources.
     */
    private val errorString =
        App.res.getString(R.string.local_error_response)

    private fun getErrorMessage(reader: Reader): ErrorResponse? {
        return Gson().fromJson(reader, object : TypeToken<ErrorResponse?>() {}.type)
    }

    /**
     * Each call emits one Result; flowOn moves the request onto the IO dispatcher, whatever
     * context collects it.
     */
    suspend fun login(user: User) = flow {
        try {
            val response = apiInterface.login(user)
            if (response.isSuccessful)
                emit(Result.success(response.body()))
            else {
                val errorMessageBody: ErrorResponse?

                errorMessageBody = getErrorMessage(response.errorBody()!!.charStream())

                // Field the error refers to; null when the server names none of the known fields
                var fieldForError: String? = "password"
                // The top-level message is only kept when neither field has its own error; a field
                // error replaces it.
                var message = errorMessageBody?.message
                val errors = errorMessageBody?.errors

                // Email is checked first, so when the server reports both fields the email error
                // is shown and the password one is dropped.
                if (errors != null && errors.containsKey("email")) {
                    fieldForError = "email"
                    message = errors["email"]
                } else if (errors != null && errors.containsKey("password")) {
                    message = errors["password"]
                } else {
                    fieldForError = null
                }
                // With no message anywhere the caller still gets a non-null, empty string.
                emit(Result.error(message ?: "", response.code(), fieldForError))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception in the request or in reading the error body ends up here, reported as
            // the local error text with code 600.
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun register(user: User) = flow {
        try {
            val response = apiInterface.register(user)
            if (response.isSuccessful)
                emit(Result.success(response.body()))
            else {
                val errorMessageBody: ErrorResponse?

                errorMessageBody = getErrorMessage(response.errorBody()!!.charStream())

                emit(Result.error(errorMessageBody?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun logout(user: User) = flow {
        try {
            val response = apiInterface.logout(user)
            if (response.isSuccessful)
                emit(Result.success(response.body()))
            else {
                val errorMessageBody: ErrorResponse?

                errorMessageBody = getErrorMessage(response.errorBody()!!.charStream())

                emit(Result.error(errorMessageBody?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getMe() = flow {
        try {
            val response = apiInterface.me()
            if (response.isSuccessful)
                emit(Result.success(response.body()))
            else {
                val errorMessageBody: ErrorResponse?

                errorMessageBody = getErrorMessage(response.errorBody()!!.charStream())

                emit(Result.error(errorMessageBody?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }
}
