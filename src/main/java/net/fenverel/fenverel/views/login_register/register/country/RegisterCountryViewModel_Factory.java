/*
 * Builds RegisterCountryViewModel instances from four providers: an ApiRepo, SharedPreferences, a
 * CountriesDao and a CurrentUserDao. create() only stores the providers and does not query them.
 * Each get() pulls one value from every provider in constructor order and passes them to
 * newInstance, which can also be called directly with ready dependencies.
 */
package net.fenverel.fenverel.views.login_register.register.country;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CountriesDao;
import net.fenverel.fenverel.data.local.CurrentUserDao;

public final class RegisterCountryViewModel_Factory implements Factory<RegisterCountryViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<CountriesDao> countriesDaoProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public RegisterCountryViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CountriesDao> countriesDaoProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.countriesDaoProvider = countriesDaoProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public RegisterCountryViewModel get() {
    // All four providers are queried on each call, so two view models share a dependency only if
    // that provider's scope returns the same object.
    return newInstance(apiRepoProvider.get(), spProvider.get(), countriesDaoProvider.get(), currentUserDaoProvider.get());
  }

  public static RegisterCountryViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CountriesDao> countriesDaoProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    return new RegisterCountryViewModel_Factory(apiRepoProvider, spProvider, countriesDaoProvider, currentUserDaoProvider);
  }

  public static RegisterCountryViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      CountriesDao countriesDao, CurrentUserDao currentUserDao) {
    // The arguments follow the RegisterCountryViewModel constructor's parameter order; keep the
    // two in step when adding or removing a dependency.
    return new RegisterCountryViewModel(apiRepo, sp, countriesDao, currentUserDao);
  }
}
