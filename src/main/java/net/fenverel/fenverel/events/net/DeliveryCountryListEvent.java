/*
 * Holds a list of country strings; the constructor stores the caller's list reference, not a copy.
 */
package net.fenverel.fenverel.events.net;

import java.util.ArrayList;

public class DeliveryCountryListEvent {
    public ArrayList<String> deliveryCountries;

    public DeliveryCountryListEvent(ArrayList<String> deliveryCountries) {
        this.deliveryCountries = deliveryCountries;
    }
}
