/*
 * Holds one token string, which the constructor assigns.
 */
package net.fenverel.fenverel.events.net;

public class GetBraintreeTokenEvent {

    public String token;

    public GetBraintreeTokenEvent(String token) {
        this.token = token;
    }

}
