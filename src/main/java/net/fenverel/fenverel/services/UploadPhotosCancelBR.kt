/*
 * Turns any received broadcast into a new broadcast with action "cancelService", ignoring the
 * incoming intent's contents.
 */
package net.fenverel.fenverel.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class UploadPhotosCancelBR : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val broadcastIntent = Intent()
        broadcastIntent.action = "cancelService"
        context?.sendBroadcast(broadcastIntent)
    }
}
