/*
 * Holds one int page value, which the constructor sets.
 */
package net.fenverel.fenverel.events.ui;

public class NextClickEvent {

    public int page;

    public NextClickEvent(int page) {
        this.page = page;
    }
}
