/*
 * Holds a list of Notification objects; the constructor stores the caller's list without copying
 * it.
 */
package net.fenverel.fenverel.events.net;

import java.util.ArrayList;

import net.fenverel.fenverel.model.Notification;

public class GetNotificationEvent {
    public ArrayList<Notification> notifications;

    public GetNotificationEvent(ArrayList<Notification> notifications) {
        this.notifications = notifications;
    }
}
