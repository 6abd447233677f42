/*
 * Asks the backend API to purchase the order whose id arrives in the input data. Success puts the
 * order id under "result", and failure puts an error message under the same key. Both an
 * unsuccessful response and a thrown exception go through handleError, which chooses retry or
 * failure by comparing runAttemptCount with ATTEMPT_COUNT.
 */
package net.fenverel.fenverel.workers.order

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import net.fenverel.fenverel.R
import net.fenverel.fenverel.data.api.ApiInterface
import net.fenverel.fenverel.data.local.OrdersDao

import org.json.JSONObject

import timber.log.Timber

class PurchaseOrderWorker(
    context: Context,
    params: WorkerParameters,
    private val api: ApiInterface,
    private val ordersDao: OrdersDao
) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // A missing orderId becomes 0 and is still sent to the API.
        val orderId = inputData.getInt("orderId", 0)

        try {
            val response = api.purchaseOrder(orderId)
            return if (response.isSuccessful) {
                val item = response.body()

                item?.status = -1

                handleSuccess(orderId)
            } else {
                // This call sits inside the try block, so if parsing the error body throws, the
                // catch calls handleError again with a null body and the local message is used.
                handleError(null, response.errorBody()?.string(), orderId)
            }
        } catch (e: Exception) {
            return handleError(e, null, orderId)
        }
    }

    private fun handleSuccess(orderId: Int): Result {
        // Returns the order id under "result", the key that failure uses for its message.
        val outputData = Data.Builder()
            .putInt("result", orderId)
            .build()

        return Result.success(outputData)
    }

    private fun handleError(exception: Exception?, responseString: String?, orderId: Int): Result {
        Timber.e(exception)

        // runAttemptCount starts at 0, so with ATTEMPT_COUNT at 0 the first error already returns
        // failure rather than retry.
        return if (runAttemptCount >= ATTEMPT_COUNT) {
            // Prefer the server's error message, fall back to a local one
            val json = if (responseString != null) JSONObject(responseString) else null
            // getString("message") throws when the key is absent, which in turn leads to the local
            // fallback through the catch in doWork.
            val errorMessage =
                json?.getString("message") ?: applicationContext.getString(R.string.local_error_response)

            val outputData = Data.Builder()
                .putString("result", errorMessage)
                .build()

            Result.failure(outputData)
        } else {
            Result.retry()
        }
    }

    companion object {
        const val ATTEMPT_COUNT = 0
    }
}
