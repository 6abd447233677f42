/*
 * Builds AboutUsViewModel instances for Dagger from two providers, an ApiRepo and
 * SharedPreferences. get() resolves both providers on every call and hands the values to
 * newInstance in constructor order, so each call yields a new view model. create() wraps existing
 * providers in a new factory, and newInstance builds the view model from values the caller has
 * already resolved.
 */
package net.fenverel.fenverel.views.my_profile.about_us;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;

public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  public AboutUsViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
  }

  @Override
  public AboutUsViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get());
  }

  public static AboutUsViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    return new AboutUsViewModel_Factory(apiRepoProvider, spProvider);
  }

  public static AboutUsViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp) {
    return new AboutUsViewModel(apiRepo, sp);
  }
}
