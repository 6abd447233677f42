/*
 * Stand-in for the Zendesk SDK's PushResponsibility (zendesk.messaging.android.push), which no
 * registry here serves. Written from how this app calls it (services/FirebaseMessagingService.kt),
 * not from the vendor's code: who should show a push message.
 */
package zendesk.messaging.android.push;

public enum PushResponsibility {
    /** A messaging push that messaging should show. */
    MESSAGING_SHOULD_DISPLAY,
    /** A messaging push that should not be shown. */
    MESSAGING_SHOULD_NOT_DISPLAY,
    /** Not a messaging push: the app handles it. */
    NOT_FROM_MESSAGING
}
