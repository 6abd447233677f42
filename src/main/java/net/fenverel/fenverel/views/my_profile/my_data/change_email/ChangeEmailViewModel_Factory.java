/*
 * Builds ChangeEmailViewModel instances for Dagger from three providers: the API repository,
 * shared preferences and the current-user DAO. The constructor stores them unresolved, and get()
 * resolves each one and passes the values to newInstance.
 */
package net.fenverel.fenverel.views.my_profile.my_data.change_email;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CurrentUserDao;

public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public ChangeEmailViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    // Each call resolves all three providers and returns a new view model, passing the arguments
    // in the same order that newInstance takes them.
    return newInstance(apiRepoProvider.get(), spProvider.get(), currentUserDaoProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
    return new ChangeEmailViewModel_Factory(apiRepoProvider, spProvider, currentUserDaoProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds.
   */
  public static ChangeEmailViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      CurrentUserDao currentUserDao) {
    return new ChangeEmailViewModel(apiRepo, sp, currentUserDao);
  }
}
