/*
 * Builds SetPasswordViewModel instances for Dagger from providers of an ApiRepo, SharedPreferences
 * and a CurrentUserDao. Creating the factory only stores the providers; each call to get() reads
 * all three and constructs a new ViewModel, so dependencies are resolved per request.
 */
package net.fenverel.fenverel.views.my_profile.my_data.set_password;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CurrentUserDao;

public final class SetPasswordViewModel_Factory implements Factory<SetPasswordViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public SetPasswordViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  /**
   * Each call resolves all three providers again and passes the results to newInstance.
   */
  @Override
  public SetPasswordViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), currentUserDaoProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them.
   */
  public static SetPasswordViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
    return new SetPasswordViewModel_Factory(apiRepoProvider, spProvider, currentUserDaoProvider);
  }

  /**
   * Takes resolved dependencies in the constructor's order: apiRepo, sp, currentUserDao.
   */
  public static SetPasswordViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      CurrentUserDao currentUserDao) {
    return new SetPasswordViewModel(apiRepo, sp, currentUserDao);
  }
}
