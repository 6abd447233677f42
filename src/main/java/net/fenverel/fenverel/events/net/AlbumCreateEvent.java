/*
 * Has no fields, so an instance carries meaning only through its type.
 */
package net.fenverel.fenverel.events.net;

public class AlbumCreateEvent {

    public AlbumCreateEvent() {
    }
}
