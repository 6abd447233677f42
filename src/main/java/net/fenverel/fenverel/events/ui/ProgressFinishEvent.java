/*
 * Carries an isUpload flag and an Order, both supplied by the only constructor.
 */
package net.fenverel.fenverel.events.ui;

import net.fenverel.fenverel.model.Order;

public class ProgressFinishEvent {

    public boolean isUpload;
    public Order order;

    public ProgressFinishEvent(boolean isUpload, Order order) {
        this.isUpload = isUpload;
        this.order = order;
    }
}
