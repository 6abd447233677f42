/*
 * Declares one void method that accepts a NotificationsFragment for member injection.
 */
package net.fenverel.fenverel.views;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
