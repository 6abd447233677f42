/*
 * Supplies NotificationsRVA instances for Dagger, each built around an ISelectNotification parent.
 * The parent provider is stored at construction and queried again on every get(). The value passes
 * through newInstance to the NotificationsRVA constructor, which can also be called directly.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.views.home.ISelectNotification;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NotificationsRVA_Factory implements Factory<NotificationsRVA> {
  private final Provider<ISelectNotification> parentProvider;

  public NotificationsRVA_Factory(Provider<ISelectNotification> parentProvider) {
    this.parentProvider = parentProvider;
  }

  @Override
  public NotificationsRVA get() {
    return newInstance(parentProvider.get());
  }

  public static NotificationsRVA_Factory create(Provider<ISelectNotification> parentProvider) {
    return new NotificationsRVA_Factory(parentProvider);
  }

  public static NotificationsRVA newInstance(ISelectNotification parent) {
    return new NotificationsRVA(parent);
  }
}
