/*
 * Routes Firebase Cloud Messaging data payloads either to Zendesk messaging or to the app's own
 * notifications. Each data message first sends a local "NewZendeskMessage" broadcast, then
 * PushNotifications.shouldBeDisplayed decides who owns it: Zendesk payloads are shown by the
 * Zendesk SDK, and other payloads are parsed for a flag, action, id, title and text and shown
 * through showNotification on one of the two channels made by createChannels. Tapping opens
 * LoginRegisterActivity at the onboarding destination with the payload's id. New FCM tokens are
 * passed to Zendesk.
 */
package net.fenverel.fenverel.services

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDeepLinkBuilder

import com.google.firebase.messaging.RemoteMessage

import net.fenverel.fenverel.R
import net.fenverel.fenverel.views.login_register.LoginRegisterActivity

import timber.log.Timber

import zendesk.messaging.android.push.PushNotifications
import zendesk.messaging.android.push.PushResponsibility

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Messages with an empty data map are ignored entirely.
        if(remoteMessage.data.isNotEmpty()) {

            // The broadcast goes out for every data message, before it is known whether Zendesk
            // owns it.
            val newMessage = Intent("NewZendeskMessage")
            LocalBroadcastManager.getInstance(this).sendBroadcast(newMessage)
            PushNotifications.setNotificationSmallIconId(R.drawable.notification_logo)
            val pushResponsibility = remoteMessage.data.let { PushNotifications.shouldBeDisplayed(it) }

            when (pushResponsibility) {
                PushResponsibility.MESSAGING_SHOULD_DISPLAY -> {
                    PushNotifications.displayNotification(this, remoteMessage.data)
                }
                // Any response other than these two falls to the empty else branch and shows
                // nothing.
                PushResponsibility.NOT_FROM_MESSAGING -> {

                    // toBoolean is true only for "true" in any letter case, and a missing key
                    // gives false.
                    var showNotification = remoteMessage.data!!["showNotification"].toBoolean()
                    var action = remoteMessage.data!!["action"]
                    // The id stays -1 when "value" is absent or empty; "42" gives 42, while a
                    // non-numeric string makes toInt throw NumberFormatException.
                    var notificationId = -1
                    val notificationIdString = remoteMessage.data!!["value"]
                    if(notificationIdString?.isNotEmpty() == true)
                        notificationId = notificationIdString.toInt()
                    var message = remoteMessage.data!!["message"]
                    var title = remoteMessage.data!!["title"]

                    // Channels must exist before posting on Android O and later, so the same two
                    // ids are registered again on each such message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        createChannels()

                    // Both the data flag and a notification block are required, and if either is
                    // missing nothing is posted.
                    if(showNotification && remoteMessage.notification != null) {

                        // Only the action "info" uses the info channel; every other value, null
                        // included, uses the upload channel.
                        if(action == "info")
                            showNotification(title, message, "FenveRelInfo", pendingIntentForInfo(notificationId))
                        else
                            showNotification(title, message, "FenveRelUpload", pendingIntentForGeneral(notificationId))
                    }
                }
                else -> { }
            }
        }
    }

    /**
     * Builds an auto-cancelling notification whose expanded text repeats the body, and posts it
     * only when POST_NOTIFICATIONS is granted; otherwise it is dropped without notice.
     */
    private fun showNotification(title: String?, messageBody: String?, channel: String, pendingIntent: PendingIntent) {

        val builder = NotificationCompat.Builder(applicationContext, channel)
            .setSmallIcon(R.drawable.notification_logo)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setLights(Color.parseColor("#693eea"),500, 1000)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        builder.priority = NotificationCompat.PRIORITY_DEFAULT

        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The fixed id 2 means each new notification replaces the one this method posted
            // before.
            NotificationManagerCompat.from(applicationContext).notify(
                2,
                builder.build()
            )
        }
    }

    /**
     * Registers the two channel ids used by showNotification, upload at high importance and info
     * at default importance, both with lights and vibration, no badge and full lock-screen
     * content.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannels() {

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // create upload notification channel
        val uploadNotificationChannel = NotificationChannel(
            "FenveRelUpload",
            "General",
            NotificationManager.IMPORTANCE_HIGH
        )

        uploadNotificationChannel.also {
            it.enableLights(true)
            it.enableVibration(true)
            it.setShowBadge(false)
            it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        notificationManager.createNotificationChannel(uploadNotificationChannel)

        // create info notification channel
        val infoNotificationChannel = NotificationChannel(
            "FenveRelInfo",
            "Info",
            NotificationManager.IMPORTANCE_DEFAULT
        )

        infoNotificationChannel.also {
            it.enableLights(true)
            it.enableVibration(true)
            it.setShowBadge(false)
            it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        notificationManager.createNotificationChannel(infoNotificationChannel)
    }

    /**
     * Builds a back stack into the login/register graph at onboarding. The id is also the request
     * code, so different ids give separate PendingIntents, while a repeated id updates the earlier
     * intent's extras.
     */
    private fun pendingIntentForInfo(notificationId: Int): PendingIntent {

        var args = Bundle()
        args.putInt("notificationId", notificationId)

        return NavDeepLinkBuilder(applicationContext)
            .setComponentName(LoginRegisterActivity::class.java)
            .setGraph(R.navigation.navigation_login_register)
            .setDestination(R.id.onBoardingFragment)
            .setArguments(args)
            .createTaskStackBuilder()
            // setArguments only keeps the bundle as deep-link extras; LoginRegisterActivity and
            // OnBoardingFragment read the id as the intent's own "notificationId" extra.
            .apply { editIntentAt(0)?.putExtra("notificationId", notificationId) }
            .getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * Builds the same deep link as pendingIntentForInfo and is used for the upload channel.
     */
    private fun pendingIntentForGeneral(notificationId: Int): PendingIntent {

        var args = Bundle()
        args.putInt("notificationId", notificationId)

        return NavDeepLinkBuilder(applicationContext)
            .setComponentName(LoginRegisterActivity::class.java)
            .setGraph(R.navigation.navigation_login_register)
            .setDestination(R.id.onBoardingFragment)
            .setArguments(args)
            .createTaskStackBuilder()
            // setArguments only keeps the bundle as deep-link extras; LoginRegisterActivity and
            // OnBoardingFragment read the id as the intent's own "notificationId" extra.
            .apply { editIntentAt(0)?.putExtra("notificationId", notificationId) }
            .getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * Each refreshed FCM token is handed to Zendesk so that its pushes reach this device.
     */
    override fun onNewToken(token: String) {
        PushNotifications.updatePushNotificationToken(token)
        Timber.e("NEW TOKEN")
    }
}
