/*
 * Stand-in for the Zendesk SDK's entry point (zendesk.android.Zendesk), which no registry here
 * serves and whose service cannot be reached here. Written from how this app calls it
 * (HomeFragment: Zendesk.instance.messaging / addEventListener), not from the vendor's code.
 * Nothing is sent anywhere: calls are kept and logged.
 */
package zendesk.android;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import zendesk.android.events.ZendeskEventListener;
import zendesk.android.messaging.Messaging;

public final class Zendesk {

    private static final String TAG = "Zendesk(stand-in)";

    /** The one instance; Kotlin reads it as Zendesk.instance. */
    public static final Zendesk instance = new Zendesk();

    private final List<ZendeskEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Messaging messaging = new Messaging();
    private String channelKey;

    private Zendesk() {
    }

    /** Records the channel key; no service is contacted. */
    public static void initialize(Context context, String channelKey) {
        instance.channelKey = channelKey;
        Log.i(TAG, "initialize (no service here), channel key set: " + (channelKey != null));
    }

    public Messaging getMessaging() {
        return messaging;
    }

    public void addEventListener(ZendeskEventListener listener) {
        listeners.add(listener);
    }

    /** Listeners are kept; with no service here no event ever reaches them. */
    public List<ZendeskEventListener> getEventListeners() {
        return listeners;
    }
}
