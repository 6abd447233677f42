/*
 * Restarts UploadPhotosService for the order id carried by the received broadcast.
 */
package net.fenverel.fenverel.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import timber.log.Timber

class UploadPhotosRestartBR : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {

        Timber.i("Broadcast Listened", "Service tried to stop")

        // A missing intent or extra gives 0, which counts as no order, so nothing starts.
        val orderId = intent?.getIntExtra("orderId", 0) ?: 0
        if (orderId != 0) {
            val serviceIntent = Intent(context, UploadPhotosService::class.java)
            serviceIntent.putExtra("orderId",orderId)
            // From Android O a background start needs startForegroundService, and the service must
            // then promote itself to the foreground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)//startsService again
            } else {
                context.startService(serviceIntent)
            }
        }
    }
}
