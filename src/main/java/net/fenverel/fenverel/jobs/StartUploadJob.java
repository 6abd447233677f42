/*
 * Runs as a queued job that, once a network is available, picks the first item of the app-wide
 * current order whose status equals 1 and hands that item's zip file to the upload service as a
 * multipart POST. onRun finds the item, and uploadMultipart sets up the notification for each
 * upload state, clears the app's notifications, starts the request and stores the returned upload
 * ID in App.uploadID. If no item has status 1, the job does nothing. Failures go to Crashlytics
 * and are rethrown to the job queue.
 */
package net.fenverel.fenverel.jobs;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.order.UploadActivity;
import net.fenverel.fenverel.model.OrderItem;

import timber.log.Timber;

public class StartUploadJob extends Job {

    public final static String TAG = "StartUploadJob";


    public StartUploadJob() {
        // Priority 5, held until the device has a network. The shared group makes queued upload
        // jobs run one after another, and the tag lets callers find or cancel them by TAG.
        super(new Params(5)
                .requireNetwork()
                .groupBy(TAG).addTags(TAG));
    }

    @Override
    public void onAdded() {
        Timber.e(TAG);
    }

    @Override
    public void onRun() {
        try {
            // The order is read from the App singleton when the job runs, not when it is queued.
            for (OrderItem item : App.getInstance().getOrder().getItems()) {
                if (item.getStatus().equals(1)) {
                    uploadMultipart(getApplicationContext(), new File(item.getZipFile()), item.getId());
                    // Returning after the first match starts at most one upload per run, even when
                    // several items have status 1.
                    return;
                }
            }

        } catch (Exception ex) {
            // Exceptions are logged and passed on, so the queue runs the job again.
            ex.printStackTrace();
            throw ex;
        }

    }


    private void uploadMultipart(final Context context, final File file, final int id) {
        try {
            Timber.e("uploadMultipart: " + String.valueOf(id));



            // Tapping any upload notification opens UploadActivity. With request code 0 and flags
            // 0, every call here yields the same PendingIntent.
            final Intent intent = new Intent(getApplicationContext(), UploadActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);



            // The settings for all statuses come first. The blocks below then override title,
            // message, auto-clear, click action and icon colour for the error, cancelled, progress
            // and completed states.
            final UploadNotificationConfig uploadNotificationConfig = new UploadNotificationConfig();
            uploadNotificationConfig.setNotificationChannelId(App.MAIN_CHANNEL_ID);
            uploadNotificationConfig.setIconForAllStatuses(R.drawable.notification_logo);
            uploadNotificationConfig.setRingToneEnabled(false);
            uploadNotificationConfig.setIconColorForAllStatuses(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            uploadNotificationConfig.setClickIntentForAllStatuses(pendingIntent);
            uploadNotificationConfig.setTitleForAllStatuses(context.getString(R.string.app_name));

            // Customize notification content for error
            uploadNotificationConfig.getError().title = context.getString(R.string.error_title);
            uploadNotificationConfig.getError().message = context.getString(R.string.upload_error_retry);
            uploadNotificationConfig.getError().autoClear = true;
            uploadNotificationConfig.getError().clickIntent = pendingIntent;
            uploadNotificationConfig.getError().iconColorResourceID = ContextCompat.getColor(context, R.color.colorPrimaryDark);


            // Customize notification content for cancelled  upload
            uploadNotificationConfig.getCancelled().title = context.getString(R.string.error_title);
            uploadNotificationConfig.getCancelled().message = context.getString(R.string.upload_error_retry);
            uploadNotificationConfig.getCancelled().autoClear = true;
            uploadNotificationConfig.getCancelled().clickIntent = pendingIntent;
            uploadNotificationConfig.getCancelled().iconColorResourceID = ContextCompat.getColor(context, R.color.colorPrimaryDark);

            // Customize notification content for progress
            uploadNotificationConfig.getProgress().message = context.getString(R.string.upload_progress);
            uploadNotificationConfig.getProgress().title = context.getString(R.string.app_name);
            // Only the progress notification keeps autoClear false; the error, cancelled and
            // completed ones set it to true.
            uploadNotificationConfig.getProgress().autoClear = false;
            uploadNotificationConfig.getProgress().clickIntent = pendingIntent;
            uploadNotificationConfig.getProgress().iconColorResourceID = ContextCompat.getColor(context, R.color.colorPrimaryDark);

            uploadNotificationConfig.getCompleted().message = context.getString(R.string.upload_finish_notification);
            uploadNotificationConfig.getCompleted().title = context.getString(R.string.app_name);
            uploadNotificationConfig.getCompleted().autoClear = true;
            uploadNotificationConfig.getCompleted().iconColorResourceID = ContextCompat.getColor(context, R.color.colorPrimaryDark);
            // Notification 1, and then every notification this app has posted, is removed before
            // the new upload shows its own.
            NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            nMgr.cancel(1);
            nMgr.cancelAll();


            Timber.e("Start upload: " + file.getAbsolutePath());
            // The item id serves as both the upload ID and the itemId form field, and the file is
            // sent under the part name item. The current user's apiKey goes in the Authorization
            // header. The service may retry up to 80 times and deletes the zip after a successful
            // upload. startUpload returns the upload ID, which is kept in App.uploadID.
            App.uploadID =
                    new MultipartUploadRequest(context, String.valueOf(id),
                            App.BASE_API_URL + "item/upload")
                            .addFileToUpload(file.getAbsolutePath(), "item")
                            .setMethod("POST")
                            .addHeader("Authorization", App.getInstance().getCurrentUser().apiKey)
                            .addHeader("Content-Type", "multipart/form-data")
                            .addParameter("itemId", String.valueOf(id))
                            .setMaxRetries(80)

                            .setNotificationConfig(uploadNotificationConfig)

                            .setUtf8Charset()
                            .setAutoDeleteFilesAfterSuccessfulUpload(true)
                            .startUpload();
        } catch (Exception exc) {
            exc.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exc);
            // Wrapping the exception unchecked lets onRun, which declares no checked exceptions,
            // catch it and rethrow it.
            throw new RuntimeException(exc);
        }
    }


    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Exceptions passed on by onRun, as well as Errors, reach this.
        return null;
    }
}
