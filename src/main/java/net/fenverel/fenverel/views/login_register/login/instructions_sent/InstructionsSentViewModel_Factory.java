/*
 * Builds InstructionsSentViewModel objects from an ApiRepo and SharedPreferences, either through
 * the two providers held by a factory instance or directly through the static newInstance.
 */
package net.fenverel.fenverel.views.login_register.login.instructions_sent;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;

public final class InstructionsSentViewModel_Factory implements Factory<InstructionsSentViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  public InstructionsSentViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
  }

  @Override
  public InstructionsSentViewModel get() {
    // Each call fetches fresh values from both providers and constructs a new view model, so
    // nothing is cached between calls.
    return newInstance(apiRepoProvider.get(), spProvider.get());
  }

  public static InstructionsSentViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider) {
    return new InstructionsSentViewModel_Factory(apiRepoProvider, spProvider);
  }

  /**
   * Bypasses the providers; the caller supplies the repository and preferences directly.
   */
  public static InstructionsSentViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp) {
    return new InstructionsSentViewModel(apiRepo, sp);
  }
}
