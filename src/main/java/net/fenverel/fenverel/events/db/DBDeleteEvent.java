/*
 * Carries a model name, a uid and an int position; orderItem has no constructor parameter and
 * stays null unless assigned afterwards.
 */
package net.fenverel.fenverel.events.db;

import net.fenverel.fenverel.model.OrderItem;

public class DBDeleteEvent {

    public String model = "";
    public long uid = -1;
    public OrderItem orderItem;
    public int position;

    public DBDeleteEvent(String model, long uid, int position) {
        this.model = model;
        this.uid = uid;
        this.position = position;
    }

}
