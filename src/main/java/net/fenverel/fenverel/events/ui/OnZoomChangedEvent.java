/*
 * Holds one boolean isZoom flag, which the constructor sets.
 */
package net.fenverel.fenverel.events.ui;

public class OnZoomChangedEvent {

    public boolean isZoom;

    public OnZoomChangedEvent(boolean isZoom) {
        this.isZoom = isZoom;
    }

}
