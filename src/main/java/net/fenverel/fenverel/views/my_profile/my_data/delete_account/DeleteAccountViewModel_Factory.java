/*
 * Builds DeleteAccountViewModel instances for Dagger from providers of an AppDatabase, an ApiRepo
 * and SharedPreferences. The constructor only keeps the providers, and get() reads them on each
 * call, so every request resolves its dependencies anew and receives a newly constructed
 * ViewModel.
 */
package net.fenverel.fenverel.views.my_profile.my_data.delete_account;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.AppDatabase;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  public DeleteAccountViewModel_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<ApiRepo> apiRepoProvider, Provider<SharedPreferences> spProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
  }

  /**
   * Asks each provider in turn and hands the results to newInstance, giving a new ViewModel per
   * call.
   */
  @Override
  public DeleteAccountViewModel get() {
    return newInstance(appDatabaseProvider.get(), apiRepoProvider.get(), spProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them.
   */
  public static DeleteAccountViewModel_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<ApiRepo> apiRepoProvider, Provider<SharedPreferences> spProvider) {
    return new DeleteAccountViewModel_Factory(appDatabaseProvider, apiRepoProvider, spProvider);
  }

  /**
   * Argument order follows the ViewModel constructor: appDatabase, apiRepo, sp.
   */
  public static DeleteAccountViewModel newInstance(AppDatabase appDatabase, ApiRepo apiRepo,
      SharedPreferences sp) {
    return new DeleteAccountViewModel(appDatabase, apiRepo, sp);
  }
}
