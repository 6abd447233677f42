/*
 * Builds RegisterAddressViewModel instances from three providers: an ApiRepo, SharedPreferences
 * and a CurrentUserDao. create() stores the providers without reading them. Each get() then draws
 * one value from each provider and hands them to newInstance.
 */
package net.fenverel.fenverel.views.login_register.register.address;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CurrentUserDao;

public final class RegisterAddressViewModel_Factory implements Factory<RegisterAddressViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public RegisterAddressViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public RegisterAddressViewModel get() {
    // The providers are read on every call, not cached, so each new view model gets whatever the
    // provider scopes return at that moment.
    return newInstance(apiRepoProvider.get(), spProvider.get(), currentUserDaoProvider.get());
  }

  public static RegisterAddressViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
    return new RegisterAddressViewModel_Factory(apiRepoProvider, spProvider, currentUserDaoProvider);
  }

  public static RegisterAddressViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      CurrentUserDao currentUserDao) {
    // The argument order matches the RegisterAddressViewModel constructor: apiRepo, sp,
    // currentUserDao.
    return new RegisterAddressViewModel(apiRepo, sp, currentUserDao);
  }
}
