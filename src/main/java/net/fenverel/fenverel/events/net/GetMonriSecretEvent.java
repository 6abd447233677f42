/*
 * Wraps one MonriRequest object in a public field that the constructor sets.
 */
package net.fenverel.fenverel.events.net;

import net.fenverel.fenverel.model.MonriRequest;

public class GetMonriSecretEvent {

    public MonriRequest monriRequest;

    public GetMonriSecretEvent(MonriRequest monriRequest) {
        this.monriRequest = monriRequest;
    }
}
