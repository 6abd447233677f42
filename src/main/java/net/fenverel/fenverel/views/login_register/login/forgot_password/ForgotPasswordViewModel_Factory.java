/*
 * Builds ForgotPasswordViewModel objects from an ApiRepo and SharedPreferences, either through the
 * two providers held by a factory instance or directly through the static newInstance.
 */
package net.fenverel.fenverel.views.login_register.login.forgot_password;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  public ForgotPasswordViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Both providers are asked on every call, so each get() returns a new view model built from
    // whatever they supply at that moment.
    return newInstance(apiRepoProvider.get(), spProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    return new ForgotPasswordViewModel_Factory(apiRepoProvider, spProvider);
  }

  /**
   * Skips the providers entirely; the caller passes both dependencies in itself.
   */
  public static ForgotPasswordViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp) {
    return new ForgotPasswordViewModel(apiRepo, sp);
  }
}
