/*
 * Builds BonusPointsViewModel instances for Dagger from four providers: ApiRepo,
 * SharedPreferences, CurrentUserDao and InfosDao. get() resolves all four and passes them to
 * newInstance in constructor order. create() wraps given providers in a new factory, and
 * newInstance lets a caller that already holds the dependencies build the view model directly.
 */
package net.fenverel.fenverel.views.my_profile.bonus_points;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CurrentUserDao;
import net.fenverel.fenverel.data.local.InfosDao;

public final class BonusPointsViewModel_Factory implements Factory<BonusPointsViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  private final Provider<InfosDao> infosDaoProvider;

  public BonusPointsViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<InfosDao> infosDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.infosDaoProvider = infosDaoProvider;
  }

  @Override
  public BonusPointsViewModel get() {
    // Each call resolves every provider again and builds a new view model. The argument order
    // follows the BonusPointsViewModel constructor, whose four parameter types are distinct, so a
    // misordered call would not compile.
    return newInstance(apiRepoProvider.get(), spProvider.get(), currentUserDaoProvider.get(), infosDaoProvider.get());
  }

  public static BonusPointsViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<InfosDao> infosDaoProvider) {
    return new BonusPointsViewModel_Factory(apiRepoProvider, spProvider, currentUserDaoProvider, infosDaoProvider);
  }

  public static BonusPointsViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      CurrentUserDao currentUserDao, InfosDao infosDao) {
    return new BonusPointsViewModel(apiRepo, sp, currentUserDao, infosDao);
  }
}
