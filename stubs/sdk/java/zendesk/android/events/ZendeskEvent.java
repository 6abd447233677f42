/*
 * Stand-in for the Zendesk SDK's events (zendesk.android.events), which no registry here serves.
 * Written from how this app calls it (HomeFragment checks `is ZendeskEvent.UnreadMessageCountChanged`,
 * `AuthenticationFailed`, `FieldValidationFailed`), not from the vendor's code. The stand-in never
 * has a reason to send one.
 */
package zendesk.android.events;

import java.util.List;

public abstract class ZendeskEvent {

    private ZendeskEvent() {
    }

    public static final class UnreadMessageCountChanged extends ZendeskEvent {
        private final int currentUnreadCount;

        public UnreadMessageCountChanged(int currentUnreadCount) {
            this.currentUnreadCount = currentUnreadCount;
        }

        public int getCurrentUnreadCount() {
            return currentUnreadCount;
        }
    }

    public static final class AuthenticationFailed extends ZendeskEvent {
        private final Throwable error;

        public AuthenticationFailed(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }

    public static final class FieldValidationFailed extends ZendeskEvent {
        private final List<String> errors;

        public FieldValidationFailed(List<String> errors) {
            this.errors = errors;
        }

        public List<String> getErrors() {
            return errors;
        }
    }
}
