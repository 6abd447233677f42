/*
 * Carries a model name, a uid and an optional OrderItem; the two-argument constructor leaves
 * orderItem null.
 */
package net.fenverel.fenverel.events.db;

import net.fenverel.fenverel.model.OrderItem;

public class DBUpdateEvent {

    public String model = "";
    /**
     * Both constructors overwrite uid and model, so these defaults never survive construction.
     */
    public long uid = -1;
    public OrderItem orderItem;

    public DBUpdateEvent(String model, long uid) {
        this.model = model;
        this.uid = uid;
    }

    public DBUpdateEvent(String model, long uid, OrderItem orderItem) {
        this.model = model;
        this.uid = uid;
        this.orderItem = orderItem;
    }
}
