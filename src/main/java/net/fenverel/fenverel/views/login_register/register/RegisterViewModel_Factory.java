/*
 * Builds RegisterViewModel instances for Dagger from four providers: an ApiRepo,
 * SharedPreferences, a CountriesDao and a CurrentUserDao. create() only stores the providers and
 * reads none of them. Each get() then asks every provider for a value and passes the results to
 * newInstance, which calls the view model constructor.
 */
package net.fenverel.fenverel.views.login_register.register;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CountriesDao;
import net.fenverel.fenverel.data.local.CurrentUserDao;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<CountriesDao> countriesDaoProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public RegisterViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CountriesDao> countriesDaoProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.countriesDaoProvider = countriesDaoProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Every call queries all four providers again, so whether instances are shared between view
    // models depends on each provider's scope, not on this factory.
    return newInstance(apiRepoProvider.get(), spProvider.get(), countriesDaoProvider.get(), currentUserDaoProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CountriesDao> countriesDaoProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    return new RegisterViewModel_Factory(apiRepoProvider, spProvider, countriesDaoProvider, currentUserDaoProvider);
  }

  public static RegisterViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      CountriesDao countriesDao, CurrentUserDao currentUserDao) {
    // The arguments follow the RegisterViewModel constructor's parameter order, so reordering
    // either side breaks this call.
    return new RegisterViewModel(apiRepo, sp, countriesDao, currentUserDao);
  }
}
