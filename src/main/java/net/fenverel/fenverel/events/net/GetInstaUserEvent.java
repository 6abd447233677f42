/*
 * Wraps one InstaUser object in a public field that the constructor sets.
 */
package net.fenverel.fenverel.events.net;

import net.fenverel.fenverel.model.InstaUser;

public class GetInstaUserEvent {

    public InstaUser instaUser;

    public GetInstaUserEvent(InstaUser instaUser) {
        this.instaUser = instaUser;
    }
}
