/*
 * Stand-in for the Zendesk SDK's event listener (zendesk.android.events), which no registry here
 * serves. Written from how this app calls it (HomeFragment: ZendeskEventListener { event -> }),
 * not from the vendor's code. A single-method interface, so Kotlin can make one from a lambda.
 */
package zendesk.android.events;

public interface ZendeskEventListener {
    void onEvent(ZendeskEvent event);
}
