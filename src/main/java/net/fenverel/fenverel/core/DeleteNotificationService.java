/*
 * An IntentService whose handler only logs that it ran; the static helper starts it with an
 * explicit intent for this class, and the handler ignores the intent's contents.
 */
package net.fenverel.fenverel.core;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

public class DeleteNotificationService extends IntentService {
    public DeleteNotificationService() {
        super("DeleteNotificationService");
    }

    public static void startDeleteNotificationService(Context context) {
        Intent intent = new Intent(context, DeleteNotificationService.class);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.e("OnDeleteNotification Service");
    }
}
