package net.fenverel.fenverel.data.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.models.Filter
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.models.responses.LoginResponse

/**
 * Flow-returning request functions for login, product lookup and user cards.
 * Failed requests emit the server's error message; exceptions emit
 * [errorString] with code 600.
 */
class ApiRepo(val apiInterface: ApiInterface,
              val errorString: String) {

    /**
     * Cold flow: the request is sent each time the flow is collected, not when this function is
     * called, and it runs on the IO dispatcher.
     */
    suspend fun loginFacebook(user: User): Flow<Result<LoginResponse?>> {
        return flow {
            try {
                val response = apiInterface.loginFacebook(user)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    // A missing error body, or a parsed result without a message, throws at !!
                    // here, and the catch below turns that into errorString with code 600.
                    val results = getErrorMessage(response.errorBody()!!.charStream())
                    emit(Result.error(results?.message!!, response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 600 is outside the HTTP status range of 100 to 599, so callers can tell an
                // exception raised here from a status code sent by the server.
                emit(Result.error(errorString, 600))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getProductsByCategoryId(id: Int): Flow<Result<ArrayList<Product>?>> {
        return flow {
            try {
                // This flow has no flowOn, so the request runs in the collector's coroutine
                // context.
                val response = apiInterface.productsByCategoryId(id)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val results = getErrorMessage(response.errorBody()!!.charStream())
                    emit(Result.error(results?.message!!, response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }
    }

    suspend fun getProductById(id: Int): Flow<Result<Product?>> {
        return flow {
            try {
                val response = apiInterface.productById(id)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val results = getErrorMessage(response.errorBody()!!.charStream())
                    emit(Result.error(results?.message!!, response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }
    }

    suspend fun getUserCards(filter: Filter): Flow<Result<ArrayList<Card>?>> {
        return flow {
            try {
                val response = apiInterface.userCards(filter)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val results = getErrorMessage(response.errorBody()!!.charStream())
                    emit(Result.error(results?.message!!, response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }
    }
}
