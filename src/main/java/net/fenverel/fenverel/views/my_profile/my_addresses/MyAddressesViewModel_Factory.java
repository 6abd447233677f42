/*
 * Builds MyAddressesViewModel objects for Dagger from three providers: a repository, shared
 * preferences and an address DAO. Each get call asks every provider for a value and passes the
 * three values to the static newInstance. create wraps existing providers in a new factory, and
 * newInstance builds the view model directly when the values are already at hand.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.AddressesDao;

public final class MyAddressesViewModel_Factory implements Factory<MyAddressesViewModel> {
  /**
   * Providers are stored rather than their values, so each dependency is resolved only when get
   * runs, once per view model built.
   */
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<AddressesDao> addressesDaoProvider;

  public MyAddressesViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<AddressesDao> addressesDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.addressesDaoProvider = addressesDaoProvider;
  }

  @Override
  public MyAddressesViewModel get() {
    // Arguments go in constructor order: repository, then preferences, then address DAO.
    return newInstance(apiRepoProvider.get(), spProvider.get(), addressesDaoProvider.get());
  }

  public static MyAddressesViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<AddressesDao> addressesDaoProvider) {
    return new MyAddressesViewModel_Factory(apiRepoProvider, spProvider, addressesDaoProvider);
  }

  /**
   * Skips the providers entirely, so callers holding the three values can build the view model
   * without a factory.
   */
  public static MyAddressesViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      AddressesDao addressesDao) {
    return new MyAddressesViewModel(apiRepo, sp, addressesDao);
  }
}
