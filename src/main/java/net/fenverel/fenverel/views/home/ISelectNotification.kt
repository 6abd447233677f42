/*
 * Callback the home screen uses to react to a clicked notification.
 */
package net.fenverel.fenverel.views.home

import net.fenverel.fenverel.models.Notification

interface ISelectNotification {
    fun onNotificationClick(notification: Notification)
}
