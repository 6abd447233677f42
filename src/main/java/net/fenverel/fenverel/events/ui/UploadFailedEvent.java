/*
 * Has no fields; an instance carries meaning only through its type.
 */
package net.fenverel.fenverel.events.ui;

public class UploadFailedEvent {

    public UploadFailedEvent() {
    }
}
