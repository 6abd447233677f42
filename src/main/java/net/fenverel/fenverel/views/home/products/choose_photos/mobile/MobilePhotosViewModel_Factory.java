/*
 * Builds MobilePhotosViewModel from a repository provider and a preferences provider. get resolves
 * both on every call and passes them to newInstance, which is the only place that calls the
 * constructor, while create wraps the factory's own constructor.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.mobile;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;

public final class MobilePhotosViewModel_Factory implements Factory<MobilePhotosViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  public MobilePhotosViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
  }

  @Override
  public MobilePhotosViewModel get() {
    // The repository comes first and the preferences second, matching the constructor's order.
    return newInstance(apiRepoProvider.get(), spProvider.get());
  }

  public static MobilePhotosViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    return new MobilePhotosViewModel_Factory(apiRepoProvider, spProvider);
  }

  public static MobilePhotosViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp) {
    // Can be called directly when both dependencies are already at hand.
    return new MobilePhotosViewModel(apiRepo, sp);
  }
}
