/*
 * Builds EditAddressViewModel objects for Dagger from two providers, a repository and shared
 * preferences. Every get call asks both providers for a value and passes them to the static
 * newInstance. That method also serves callers who already hold both values, while create wraps a
 * pair of providers in a new factory.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses.edit_address;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;

public final class EditAddressViewModel_Factory implements Factory<EditAddressViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  public EditAddressViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
  }

  @Override
  public EditAddressViewModel get() {
    // Repository first, preferences second, in the order the EditAddressViewModel constructor
    // takes them.
    return newInstance(apiRepoProvider.get(), spProvider.get());
  }

  public static EditAddressViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    return new EditAddressViewModel_Factory(apiRepoProvider, spProvider);
  }

  public static EditAddressViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp) {
    return new EditAddressViewModel(apiRepo, sp);
  }
}
