package net.fenverel.fenverel.data.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.models.Filter
import net.fenverel.fenverel.models.Order

// Repository calls that wrap API requests for Braintree cards, 3-D Secure card nonces,
// user orders and order creation as flows, and turn failed responses into errors.
class ApiRepo {
    private val apiInterface: ApiInterface
    val errorString: String

    /**
     * The request runs only when the flow is collected, and again on each collection; flowOn moves
     * it to the IO dispatcher.
     */
    suspend fun addBraintreeCards(card: Card) = flow {
        try {
            val response = apiInterface.createBrainTreeCard(card)

            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                // A missing error body or message throws here and is caught below, so the caller
                // gets errorString with 600 instead of the server's code.
                val errorBody = response.errorBody()!!
                val errorMessage = getErrorMessage(errorBody.charStream())?.message!!
                emit(Result.error(errorMessage, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 600 lies above the HTTP status range, so callers can tell a local failure from a
            // server response.
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun get3DSecureCardNonce(cardId: Int) = flow {
        try {
            val response = apiInterface.get3DSecureNonce(cardId)

            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                val errorBody = response.errorBody()!!
                val errorMessage = getErrorMessage(errorBody.charStream())?.message!!
                emit(Result.error(errorMessage, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * With no flowOn, this request runs on the collector's dispatcher.
     */
    suspend fun getUserOrders(filter: Filter) = flow {
        try {
            val response = apiInterface.orders(filter)

            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                val errorBody = response.errorBody()!!
                val errorMessage = getErrorMessage(errorBody.charStream())?.message!!
                emit(Result.error(errorMessage, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

    /**
     * As with getUserOrders, no flowOn applies here.
     */
    suspend fun createOrder(order: Order) = flow {
        try {
            val response = apiInterface.createOrder(order)

            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                val errorBody = response.errorBody()!!
                val errorMessage = getErrorMessage(errorBody.charStream())?.message!!
                emit(Result.error(errorMessage, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

}
