/*
 * Runs as a WorkManager job that sends an order's locally saved address and payment choice to the
 * server as two requests in sequence, sending the payment request only after the address request
 * succeeds. Each successful response body replaces the local order row. Every failure goes through
 * handleError, which either retries or, once attempts run out, clears those pending fields locally
 * and fails with a message and an error type.
 */
package net.fenverel.fenverel.workers.order

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import net.fenverel.fenverel.data.api.ApiInterface
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.models.requests.OrderRequest
import org.json.JSONObject
import timber.log.Timber

class UpdateOrderWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val api: ApiInterface,
    private val ordersDao: OrdersDao
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {

        val orderId = inputData.getInt("orderId", 0)

        val localOrder = ordersDao.getOrderById(orderId)!!

        // Each request carries only its own fields: ar holds the address and delivery info, and pr
        // holds the payment and card.
        val ar = OrderRequest()
        ar.address = localOrder.address
        ar.deliveryInfo = localOrder.deliveryData

        val pr = OrderRequest()
        pr.payment = localOrder.payment
        pr.card = localOrder.card

        try {
            val response = api.updateOrderAddress(orderId, ar)
            if (response.isSuccessful) {

                val order = response.body()
                if (order != null) {
                    // Server copies are stored with status forced to -1, whatever status the
                    // response carried.
                    order.status = -1
                    order.address
                    order.deliveryData
                    ordersDao.update(order)
                }

                val response1 = api.updateOrderPayment(orderId, pr)
                if (response1.isSuccessful) {

                    val order1 = response1.body()
                    if (order1 != null) {
                        order1.status = -1
                        order1.payment
                        order1.card
                        ordersDao.update(order1)
                    }

                    return handleSuccess(orderId)
                } else {
                    // The error type tells an observer which step failed; after a payment failure,
                    // the address response already saved stays in the table.
                    return handleError(null, response1.errorBody()?.string(), orderId, ERROR_PAYMENT_METHOD)
                }
            } else {
                return handleError(null, response.errorBody()?.string(), orderId, ERROR_ADDRESS)
            }
        } catch (e: Exception) {
            return handleError(e, null, orderId)
        }
    }

    private fun handleSuccess(orderId: Int): Result {
        return Result.success(
            Data.Builder()
                .putInt("result", orderId)
                .build()
        )
    }

    private fun handleError(e: Exception?, errorResponse: String?, orderId: Int, errorType: String = ""): Result {
        Timber.e(e)
        // runAttemptCount starts at 0, so with ATTEMPT_COUNT = 1 the first failing run retries and
        // the second failing run ends the work.
        if (runAttemptCount >= ATTEMPT_COUNT) {
            // Out of attempts: drop the pending address and payment data from the local order
            val localOrder = ordersDao.getOrderById(orderId)!!
            localOrder.address = null
            localOrder.payment = null
            localOrder.payingMethod = null
            localOrder.paymentType = null
            localOrder.deliveryData = null
            localOrder.card = null
            ordersDao.update(localOrder)
            // The message comes from a JSON "message" field in the error body; an exception, a
            // non-JSON body or a missing field yields "Default Error".
            return Result.failure(
                Data.Builder()
                    .putString("result", errorResponse?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() } ?: "Default Error")
                    .putString("error_type", errorType)
                    .build()
            )
        } else {
            return Result.retry()
        }
    }

    companion object {

        const val ATTEMPT_COUNT = 1
        const val ERROR_ADDRESS = "error_address"
        const val ERROR_PAYMENT_METHOD = "error_payment_method"
    }
}
