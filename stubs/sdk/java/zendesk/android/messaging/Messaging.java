/*
 * Stand-in for the Zendesk SDK's messaging handle (Zendesk.instance.messaging), which no registry
 * here serves and whose service cannot be reached here. Written from how this app calls it
 * (HomeFragment: setConversationFields, setConversationTags, showMessaging, unreadMessageCount),
 * not from the vendor's code. showMessaging opens nothing and only logs; fields and tags are kept.
 */
package zendesk.android.messaging;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Messaging {

    private static final String TAG = "Zendesk(stand-in)";

    private final Map<String, Object> conversationFields = new LinkedHashMap<>();
    private final List<String> conversationTags = new ArrayList<>();

    public Messaging() {
    }

    public void showMessaging(Context context) {
        Log.i(TAG, "showMessaging: no messaging service here; fields=" + conversationFields
                + " tags=" + conversationTags);
    }

    public void setConversationFields(Map<String, Object> fields) {
        conversationFields.clear();
        conversationFields.putAll(fields);
    }

    public void setConversationTags(List<String> tags) {
        conversationTags.clear();
        conversationTags.addAll(tags);
    }

    public Map<String, Object> getConversationFields() {
        return Collections.unmodifiableMap(conversationFields);
    }

    public List<String> getConversationTags() {
        return Collections.unmodifiableList(conversationTags);
    }

    /** No messages arrive here, so there are never unread ones. */
    public int getUnreadMessageCount() {
        return 0;
    }
}
