/*
 * Holds one int count; the constructor overwrites the 0 default.
 */
package net.fenverel.fenverel.events.ui;

public class GetNotificationUnreadCount {

    public int count = 0;

    public GetNotificationUnreadCount(int count){
        this.count = count;
    }
}
