/*
 * Builds MyProfileViewModel instances for Dagger. The factory stores one Provider for each of the
 * view model's six constructor dependencies. Each get() call pulls a value from every provider and
 * passes them to newInstance in constructor order. create() wraps existing providers in a new
 * factory when the graph is wired. newInstance lets a caller that already holds the six
 * dependencies build the view model directly. The stored providers are the only state, and none is
 * shared between calls.
 */
package net.fenverel.fenverel.views.my_profile;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.AppDatabase;
import net.fenverel.fenverel.data.local.CurrentUserDao;
import net.fenverel.fenverel.data.local.InfosDao;
import net.fenverel.fenverel.data.local.PayingMethodsDao;

public final class MyProfileViewModel_Factory implements Factory<MyProfileViewModel> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  private final Provider<InfosDao> infosDaoProvider;

  private final Provider<PayingMethodsDao> payingMethodsDaoProvider;

  /**
   * Providers are stored rather than resolved here, so no dependency is obtained until get() runs.
   * Whether repeated get() calls receive the same AppDatabase or SharedPreferences instance
   * depends on each provider's scope.
   */
  public MyProfileViewModel_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<ApiRepo> apiRepoProvider, Provider<SharedPreferences> spProvider,
      Provider<CurrentUserDao> currentUserDaoProvider, Provider<InfosDao> infosDaoProvider,
      Provider<PayingMethodsDao> payingMethodsDaoProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.infosDaoProvider = infosDaoProvider;
    this.payingMethodsDaoProvider = payingMethodsDaoProvider;
  }

  @Override
  public MyProfileViewModel get() {
    // Every get() call builds a new view model. The argument order must match the
    // MyProfileViewModel constructor; the six parameter types are distinct, so a misordered call
    // would fail to compile.
    return newInstance(appDatabaseProvider.get(), apiRepoProvider.get(), spProvider.get(), currentUserDaoProvider.get(), infosDaoProvider.get(), payingMethodsDaoProvider.get());
  }

  public static MyProfileViewModel_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<ApiRepo> apiRepoProvider, Provider<SharedPreferences> spProvider,
      Provider<CurrentUserDao> currentUserDaoProvider, Provider<InfosDao> infosDaoProvider,
      Provider<PayingMethodsDao> payingMethodsDaoProvider) {
    return new MyProfileViewModel_Factory(appDatabaseProvider, apiRepoProvider, spProvider, currentUserDaoProvider, infosDaoProvider, payingMethodsDaoProvider);
  }

  public static MyProfileViewModel newInstance(AppDatabase appDatabase, ApiRepo apiRepo,
      SharedPreferences sp, CurrentUserDao currentUserDao, InfosDao infosDao,
      PayingMethodsDao payingMethodsDao) {
    return new MyProfileViewModel(appDatabase, apiRepo, sp, currentUserDao, infosDao, payingMethodsDao);
  }
}
