/*
 * Holds one boolean show flag, which the constructor sets.
 */
package net.fenverel.fenverel.events.ui;

public class ShowRlGalleryEvent {

    public boolean show;

    public ShowRlGalleryEvent(boolean show) {
        this.show = show;
    }
}
