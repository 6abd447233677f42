/*
 * Holds one int index; the constructor overwrites the 0 default.
 */
package net.fenverel.fenverel.events.ui;

public class SetBottomIndexEvent {
    public int index = 0;

    public SetBottomIndexEvent(int index) {
        this.index = index;
    }
}
