/*
 * Carries a User and a status code, both set by the only constructor.
 */
package net.fenverel.fenverel.events.net;

import net.fenverel.fenverel.model.User;

public class LoginEvent {

    public User user;
    public int statusCode;

    public LoginEvent(User user, int statusCode) {
        this.user = user;
        this.statusCode = statusCode;
    }

}
