/*
 * A foreground service uploads and downloads the photos of one order through WorkManager, showing
 * progress in an ongoing notification. A start intent reads the order's items and photos from the
 * database on an IO coroutine and enqueues one download or upload request per photo, chosen by the
 * photo's status and source. getNotification builds the foreground notification and keeps its
 * builder in notificationBuilder, which subscribe then reuses to redraw the same notification as
 * the stored percent changes. A stop intent, the notification's cancel broadcast or removal of the
 * task all go through stopUploadService. That call cancels all work and shuts the service down one
 * second later.
 */
package net.fenverel.fenverel.services

import androidx.lifecycle.LifecycleService

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import net.fenverel.fenverel.R
import net.fenverel.fenverel.data.local.AppDatabase
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.workers.photos.DownloadPhotoWorker
import net.fenverel.fenverel.workers.photos.UploadPhotoWorker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint(LifecycleService::class)
class UploadPhotosService : Hilt_UploadPhotosService() {

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var appDatabase: AppDatabase

    companion object {
        /**
         * Upper bound of the notification progress bar; the stored percent is drawn on a 0 to 100
         * scale.
         */
        const val MAX_PERCENT = 100

        /**
         * Process-wide flag that other components can read. It is cleared both by
         * stopUploadService and by onDestroy. Read through isRunning(); @JvmField keeps the
         * property's getter from clashing with that function.
         */
        @JvmField
        var isRunning = false
        fun isRunning() = isRunning
        /**
         * Compared against the start intent's action ignoring case.
         */
        const val ACTION_STOP_FOREGROUND = "net.fenverel.fenverel.stopforeground"
    }

    lateinit var notificationManager: NotificationManager
    /**
     * Assigned by getNotification and read by subscribe, so getNotification must run first.
     */
    lateinit var notificationBuilder: NotificationCompat.Builder

    private var orderId = 0
    private var isCancel = false
    private val job = SupervisorJob()
    /**
     * The SupervisorJob is cancelled in onDestroy, which ends this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    private val binder = LocalBinder()

    // The notification's cancel, relayed by UploadPhotosCancelBR, stops the upload even when no
    // screen is open to receive it.
    private val cancelReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            stopUploadService()
        }
    }
    /**
     * Receives the random UUID of every request built, one entry per enqueued photo.
     */
    private var tags: ArrayList<String> = ArrayList<String>()

    override fun onBind(intent: Intent): IBinder { // Working when bindService()
        super.onBind(intent)
        return binder
    }

    inner class LocalBinder : Binder() { // Gives bound clients access to the service instance
        fun getService() = this@UploadPhotosService
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int { // Working when startForegroundService()
        super.onStartCommand(intent, flags, startId)

        // A missing extra or a null intent, as after a START_STICKY restart, gives orderId 0. Such
        // an intent has no action, so it takes the start branch with order 0.
        orderId = intent?.getIntExtra("orderId", 0) ?: 0

        if (intent?.action != null && intent.action.equals(ACTION_STOP_FOREGROUND, true)) {
            stopUploadService()
        } else {
            isRunning = true
            notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Clears this app's earlier notifications, such as a finished upload's dismissible
            // one, before the new foreground notification is posted.
            notificationManager.cancelAll()

            isCancel = false

            // From Android Q the foreground type is declared as data sync; older versions use the
            // two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(1, getNotification(this), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                } else {
                    startForeground(1, getNotification(this))
                }
            } else {
                startForeground(1, getNotification(this))
            }

            // startWorkers does blocking database reads, so it runs on the IO dispatcher instead
            // of the main thread.
            scope.launch {
                startWorkers(orderId)
            }

            // Runs only for start intents. It uses notificationManager and notificationBuilder,
            // which this branch assigns above.
            subscribe()
        }

        // Asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    /**
     * Each photo of each item is routed by status, for example status 4 with source 1 goes to
     * upload and status 4 with any other source goes to download.
     */
    private fun startWorkers(orderId: Int) {
        val items = appDatabase.orderItemsDao().getItemsByOrderId(orderId)

        for (item in items) {
            // Every item needs a non-null idDao; a null one throws inside the coroutine and stops
            // the loop.
            val photos = appDatabase.photosDao().getAllByOrderItemId(item.idDao!!)

            for (photo in photos) {
                val position = photo.position

                // Status decides whether the photo is downloaded or uploaded; other statuses are skipped
                when (photo.status) {
                    0 -> {
                        workManager.enqueue(downloadPhotoUsingWorker(photo, position, item))
                    }

                    // A photo that is not on the phone has no picturePath until it is downloaded.
                    2 -> {
                        // Status 2 with source 3 and no picturePath is downloaded first; status 2
                        // with source 1, or with any path already set, is uploaded.
                        if (photo.source != 1 && photo.picturePath == null) {
                            workManager.enqueue(downloadPhotoUsingWorker(photo, position, item))
                        } else {
                            workManager.enqueue(uploadPhotoUsingWorker(photo, position, item))
                        }
                    }

                    4 -> {
                        when (photo.source) {
                            1 -> {
                                workManager.enqueue(uploadPhotoUsingWorker(photo, position, item))
                            }

                            else -> {
                                workManager.enqueue(downloadPhotoUsingWorker(photo, position, item))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        val intentFilter = IntentFilter()
        intentFilter.addAction("cancelService")
        // Not exported, so only broadcasts sent from inside this app with action "cancelService"
        // reach cancelReceiver.
        ContextCompat.registerReceiver(this, cancelReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the IO scope. startWorkers has no suspension points, so a loop already running
        // still finishes.
        job.cancel()
        unregisterReceiver(cancelReceiver)
        isRunning = false
        // cancelAllWork cancels all of this app's work, not only the requests this service tagged.
        workManager.cancelAllWork()
        workManager.pruneWork()

        appDatabase.percentsDao().getPercent().removeObservers(this)
    }

    /**
     * Swiping the app out of recents stops the uploads too.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        stopUploadService()
        super.onTaskRemoved(rootIntent)
    }

    private fun getNotification(context: Context): Notification {
        val largeIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        val launcherIntent = packageManager.getLaunchIntentForPackage("net.fenverel.fenverel")
        // Both branches build the same mutable activity PendingIntent, which opens the app's
        // launcher screen.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                applicationContext,
                0,
                launcherIntent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                    applicationContext,
                    0,
                    launcherIntent,
                    PendingIntent.FLAG_MUTABLE
                )
            }

        val myIntent = Intent(application, UploadPhotosCancelBR::class.java)
        myIntent.putExtra("ACTION_CANCEL", "Cancel photo upload")
        myIntent.action = "cancelService"
        // The cancel action fires this broadcast to UploadPhotosCancelBR with action
        // "cancelService".
        val pendingCancel = PendingIntent.getBroadcast(application, 0, myIntent, PendingIntent.FLAG_MUTABLE)

        val builder =
            context.let {
                NotificationCompat.Builder(it, "FenveRelUpload")
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(context.getString(R.string.upload_photos_notification_title_1))
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setContentIntent(pendingIntent)
                    .setOnlyAlertOnce(true)
                    .setColor(ContextCompat.getColor(it, R.color.color_pink_3))
                    .setSmallIcon(R.drawable.notification_logo)
                    .setLargeIcon(largeIcon)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setProgress(MAX_PERCENT, 0, false)
                    .addAction(R.drawable.ic_cancel, resources.getString(R.string.upload_photos_cancel),pendingCancel)
            }

        // Kept so subscribe can update progress and text on notification id 1 without rebuilding
        // it.
        notificationBuilder = builder

        return notificationBuilder.build()
    }

    private fun downloadPhotoUsingWorker(
        photo: Photo,
        index: Int,
        orderItem: OrderItem
    ): OneTimeWorkRequest {
        val uuid = UUID.randomUUID().toString()
        tags.add(uuid)

        // Source 4 photos get a size suffix appended to the URL
        val url = if (photo.source == 4) "${photo.uri}=w2500-h2500-d" else photo.uri

        val data = Data.Builder()
            .putString("url", url)
            .putString("folderPath", orderItem.folderUri)
            .putInt("index", index)
            .putInt("albumId", orderItem.id ?: 0)
            .putString("uid", photo.uid)
            .putInt("photoId", photo.idDao ?: 0)
            .putInt("productType", orderItem.product?.type ?: 0)
            .build()

        return OneTimeWorkRequest.Builder(DownloadPhotoWorker::class.java)
            .setInputData(data)
            .setInitialDelay((index * 100).toLong(), TimeUnit.MILLISECONDS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 500, TimeUnit.MILLISECONDS)
            .addTag(uuid)
            .build()
    }

    private fun uploadPhotoUsingWorker(
        photo: Photo,
        index: Int,
        orderItem: OrderItem
    ): OneTimeWorkRequest {
        val uuid = UUID.randomUUID().toString()
        tags.add(uuid)

        val url = photo.picturePath
        val data = Data.Builder()
            .putString("url", url)
            .putString("folderPath", orderItem.folderUri)
            .putInt("index", index)
            .putInt("albumId", orderItem.id!!)
            .putString("uid", photo.uid)
            .putInt("photoId", photo.idDao ?: 0)
            .putInt("productType", orderItem.product?.type ?: 0)
            .build()

        return OneTimeWorkRequest.Builder(UploadPhotoWorker::class.java)
            .setInputData(data)
            .setInitialDelay((index * 500).toLong(), TimeUnit.MILLISECONDS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 500, TimeUnit.MILLISECONDS)
            .addTag(uuid)
            .build()
    }

    private fun subscribe() {
        val percent = appDatabase.percentsDao().getPercent()

        // Bound to the service's lifecycle, so each non-null emission redraws the notification
        // until the service is destroyed.
        percent.observe(this) { result ->
            if (result != null) {
                notificationBuilder.setProgress(
                    MAX_PERCENT,
                    result.valueSuccess.toInt(),
                    false
                )

                // Allows for rounding; a total of 99.6 already counts as done and makes the
                // notification dismissible.
                if (result.valueTotal >= MAX_PERCENT - 0.5) {
                    notificationBuilder.setContentText(getString(R.string.upload_photos_notification_title_2))
                    notificationBuilder.setAutoCancel(true)
                    notificationBuilder.setOngoing(false)
                }

                // Reposting id 1 replaces the foreground notification; setOnlyAlertOnce keeps
                // updates silent.
                notificationManager.notify(1, notificationBuilder.build())
            }
        }
    }

    private fun stopUploadService() {
        // The Handler posts to the calling thread's looper, here the main thread, and runs the
        // shutdown one second later.
        Handler().postDelayed(
            {
                workManager.cancelAllWork()
                workManager.pruneWork()
                isRunning = false

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Removes the foreground state before stopSelf, which in turn triggers
                    // onDestroy.
                    stopForeground(1)
                }

                stopSelf()
            },
            1000L
        )
    }
}
