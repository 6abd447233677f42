/*
 * Stand-in for the Zendesk SDK's PushNotifications (zendesk.messaging.android.push), which no
 * registry here serves and whose service cannot be reached here. Written from how this app calls
 * it (services/FirebaseMessagingService.kt, views/login_register/LoginRegisterViewModel.kt), not
 * from the vendor's code. With no messaging service, no push can come from it: shouldBeDisplayed
 * always answers NOT_FROM_MESSAGING, so the app shows its own notifications. The token and icon
 * are kept and logged.
 */
package zendesk.messaging.android.push;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class PushNotifications {

    private static final String TAG = "Zendesk(stand-in)";

    private static volatile String pushToken;
    private static volatile int smallIconId;

    private PushNotifications() {
    }

    public static void setNotificationSmallIconId(int iconId) {
        smallIconId = iconId;
    }

    public static PushResponsibility shouldBeDisplayed(Map<String, String> messageData) {
        return PushResponsibility.NOT_FROM_MESSAGING;
    }

    public static void displayNotification(Context context, Map<String, String> messageData) {
        Log.i(TAG, "displayNotification: no messaging service here; data=" + messageData);
    }

    public static void updatePushNotificationToken(String token) {
        pushToken = token;
        Log.i(TAG, "updatePushNotificationToken: kept locally (no service here)");
    }

    public static String getPushToken() {
        return pushToken;
    }

    public static int getNotificationSmallIconId() {
        return smallIconId;
    }
}
