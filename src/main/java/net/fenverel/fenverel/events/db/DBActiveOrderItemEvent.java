/*
 * Wraps one OrderItem in a public field; the constructor stores the given reference directly.
 */
package net.fenverel.fenverel.events.db;

import net.fenverel.fenverel.model.OrderItem;

public class DBActiveOrderItemEvent {

    public OrderItem orderItem;

    public DBActiveOrderItemEvent(OrderItem orderItem) {
        this.orderItem = orderItem;
    }
}
