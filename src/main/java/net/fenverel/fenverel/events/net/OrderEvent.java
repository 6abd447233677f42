/*
 * Wraps one Order in a public field that the constructor sets.
 */
package net.fenverel.fenverel.events.net;

import net.fenverel.fenverel.model.Order;

public class OrderEvent {

    public Order order;

    public OrderEvent(Order order) {
        this.order = order;
    }
}
