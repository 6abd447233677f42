/*
 * Declares the single method a Hilt component uses to inject a NotificationDialog's fields.
 */
package net.fenverel.fenverel.views.home.dialogs;

public interface NotificationDialog_GeneratedInjector {
  void injectNotificationDialog(NotificationDialog notificationDialog);
}
