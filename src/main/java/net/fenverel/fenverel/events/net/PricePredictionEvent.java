/*
 * Wraps one Order in a public field that the constructor sets.
 */
package net.fenverel.fenverel.events.net;

import net.fenverel.fenverel.model.Order;

public class PricePredictionEvent {

    public Order order;

    public PricePredictionEvent(Order order){
        this.order = order;
    }
}
