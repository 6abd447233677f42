/*
 * Holds a list of PayingMethod objects; the constructor stores the caller's list without copying
 * it.
 */
package net.fenverel.fenverel.events.net;

import java.util.ArrayList;

import net.fenverel.fenverel.model.PayingMethod;

public class GetPayingMethodsEvent {

    public ArrayList<PayingMethod> payingMethods;

    public GetPayingMethodsEvent(ArrayList<PayingMethod> payingMethods) {
        this.payingMethods = payingMethods;
    }
}
