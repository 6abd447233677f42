/*
 * Has no fields, so an instance signals only through its type.
 */
package net.fenverel.fenverel.events.ui;

public class UpdateBottomNav {
    public UpdateBottomNav() {
    }
}
