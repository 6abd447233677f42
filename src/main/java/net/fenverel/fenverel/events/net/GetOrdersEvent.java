/*
 * Holds a list of Order objects, stored as the reference passed in.
 */
package net.fenverel.fenverel.events.net;

import java.util.ArrayList;

import net.fenverel.fenverel.model.Order;

public class GetOrdersEvent {

    public ArrayList<Order> orders;

    public GetOrdersEvent(ArrayList<Order> orders) {
        this.orders = orders;
    }
}
