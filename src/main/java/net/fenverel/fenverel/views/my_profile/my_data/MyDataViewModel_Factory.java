/*
 * Builds MyDataViewModel instances for Dagger from five providers: an API repository, shared
 * preferences, a WorkManager, a current-user DAO and a countries DAO. The constructor only stores
 * the providers, and get() resolves each one and passes the values to newInstance.
 */
package net.fenverel.fenverel.views.my_profile.my_data;

import android.content.SharedPreferences;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CountriesDao;
import net.fenverel.fenverel.data.local.CurrentUserDao;

public final class MyDataViewModel_Factory implements Factory<MyDataViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  private final Provider<CountriesDao> countriesDaoProvider;

  /**
   * Nothing is resolved here, so a failing provider only shows up when get() is called.
   */
  public MyDataViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<CountriesDao> countriesDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.workManagerProvider = workManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.countriesDaoProvider = countriesDaoProvider;
  }

  @Override
  public MyDataViewModel get() {
    // Every call resolves all five providers and returns a new view model. The argument order must
    // match newInstance and the MyDataViewModel constructor.
    return newInstance(apiRepoProvider.get(), spProvider.get(), workManagerProvider.get(), currentUserDaoProvider.get(), countriesDaoProvider.get());
  }

  public static MyDataViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<CountriesDao> countriesDaoProvider) {
    return new MyDataViewModel_Factory(apiRepoProvider, spProvider, workManagerProvider, currentUserDaoProvider, countriesDaoProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already has, without going through
   * any provider.
   */
  public static MyDataViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      WorkManager workManager, CurrentUserDao currentUserDao, CountriesDao countriesDao) {
    return new MyDataViewModel(apiRepo, sp, workManager, currentUserDao, countriesDao);
  }
}
