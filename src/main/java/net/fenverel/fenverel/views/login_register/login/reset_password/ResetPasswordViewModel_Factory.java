/*
 * Builds ResetPasswordViewModel objects from an ApiRepo and SharedPreferences, either through the
 * two providers held by a factory instance or directly through the static newInstance.
 */
package net.fenverel.fenverel.views.login_register.login.reset_password;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  public ResetPasswordViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Every call pulls fresh values from both providers and returns a new view model, so nothing
    // is cached between calls.
    return newInstance(apiRepoProvider.get(), spProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    return new ResetPasswordViewModel_Factory(apiRepoProvider, spProvider);
  }

  /**
   * Skips the providers; the caller passes the repository and preferences in directly.
   */
  public static ResetPasswordViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp) {
    return new ResetPasswordViewModel(apiRepo, sp);
  }
}
