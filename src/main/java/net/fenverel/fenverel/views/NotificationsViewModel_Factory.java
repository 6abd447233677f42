/*
 * Builds NotificationsViewModel instances for Dagger from three providers: an API repository,
 * shared preferences and a notifications DAO. The providers are fixed at construction. Each get()
 * pulls one value from each provider and passes them through newInstance to the constructor.
 */
package net.fenverel.fenverel.views;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.NotificationsDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<NotificationsDao> notificationsDaoProvider;

  public NotificationsViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider,
      Provider<NotificationsDao> notificationsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.notificationsDaoProvider = notificationsDaoProvider;
  }

  // Queries all three providers on every call and returns a new view model each time.
  @Override
  public NotificationsViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), notificationsDaoProvider.get());
  }

  public static NotificationsViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider,
      Provider<NotificationsDao> notificationsDaoProvider) {
    return new NotificationsViewModel_Factory(apiRepoProvider, spProvider, notificationsDaoProvider);
  }

  // Arguments keep the NotificationsViewModel constructor's order; a new dependency there needs a
  // matching field, create parameter and get() argument here.
  public static NotificationsViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      NotificationsDao notificationsDao) {
    return new NotificationsViewModel(apiRepo, sp, notificationsDao);
  }
}
