/*
 * Wraps one Order in a public field that the constructor assigns.
 */
package net.fenverel.fenverel.events.db;

import net.fenverel.fenverel.model.Order;

public class DBActiveOrderEvent {

    public Order order;

    public DBActiveOrderEvent(Order order) {
        this.order = order;
    }
}
