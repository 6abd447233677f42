/*
 * Builds ChangePasswordViewModel instances for Dagger from three providers: an ApiRepo,
 * SharedPreferences and a CurrentUserDao. The constructor only stores the providers, and they are
 * read when get() runs, so each dependency is resolved per request rather than when the factory is
 * created.
 */
package net.fenverel.fenverel.views.my_profile.my_data.change_password;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CurrentUserDao;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public ChangePasswordViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  /**
   * Each call asks all three providers again and constructs a fresh ViewModel through newInstance.
   */
  @Override
  public ChangePasswordViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), currentUserDaoProvider.get());
  }

  /**
   * Static entry point that wraps the given providers and resolves none of them yet.
   */
  public static ChangePasswordViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
    return new ChangePasswordViewModel_Factory(apiRepoProvider, spProvider, currentUserDaoProvider);
  }

  /**
   * Takes already resolved dependencies in the constructor's order: apiRepo, sp, currentUserDao.
   */
  public static ChangePasswordViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      CurrentUserDao currentUserDao) {
    return new ChangePasswordViewModel(apiRepo, sp, currentUserDao);
  }
}
