/*
 * Builds AddAddressViewModel objects for Dagger from two providers, a repository and shared
 * preferences. Each get call asks both providers for a value and passes them to the static
 * newInstance. newInstance can also be called directly when the values are already available, and
 * create wraps providers in a new factory.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses.add_address;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;

public final class AddAddressViewModel_Factory implements Factory<AddAddressViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  public AddAddressViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
  }

  @Override
  public AddAddressViewModel get() {
    // The repository comes first, then preferences, matching the constructor's parameter order.
    return newInstance(apiRepoProvider.get(), spProvider.get());
  }

  public static AddAddressViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    return new AddAddressViewModel_Factory(apiRepoProvider, spProvider);
  }

  public static AddAddressViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp) {
    return new AddAddressViewModel(apiRepo, sp);
  }
}
