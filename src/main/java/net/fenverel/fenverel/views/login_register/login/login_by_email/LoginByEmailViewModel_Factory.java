/*
 * Builds LoginByEmailViewModel objects from an ApiRepo and SharedPreferences, either through the
 * two stored providers or directly through the static newInstance.
 */
package net.fenverel.fenverel.views.login_register.login.login_by_email;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;

public final class LoginByEmailViewModel_Factory implements Factory<LoginByEmailViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  public LoginByEmailViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
  }

  @Override
  public LoginByEmailViewModel get() {
    // Both providers are queried on every call, so each get() constructs a new view model from
    // their current values.
    return newInstance(apiRepoProvider.get(), spProvider.get());
  }

  public static LoginByEmailViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    return new LoginByEmailViewModel_Factory(apiRepoProvider, spProvider);
  }

  /**
   * Bypasses the providers; the caller supplies both dependencies itself.
   */
  public static LoginByEmailViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp) {
    return new LoginByEmailViewModel(apiRepo, sp);
  }
}
