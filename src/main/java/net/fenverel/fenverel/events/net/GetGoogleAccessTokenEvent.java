/*
 * Holds one success flag, which the constructor sets.
 */
package net.fenverel.fenverel.events.net;

public class GetGoogleAccessTokenEvent {

    public boolean isSuccess = false;

    public GetGoogleAccessTokenEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
