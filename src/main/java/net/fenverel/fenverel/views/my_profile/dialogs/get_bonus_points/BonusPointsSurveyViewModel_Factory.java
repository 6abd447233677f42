/*
 * Creates BonusPointsSurveyViewModel objects on request for Dagger. The constructor only stores
 * three providers. Each get() then takes an ApiRepo, a SharedPreferences and a CurrentUserDao from
 * them and passes them to newInstance, which calls the view model constructor in that same order.
 * Whether get() receives shared or fresh dependencies depends on how those providers are scoped,
 * not on this class.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CurrentUserDao;

public final class BonusPointsSurveyViewModel_Factory implements Factory<BonusPointsSurveyViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public BonusPointsSurveyViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  /**
   * Builds a new view model on every call and caches nothing here, so two calls give two distinct
   * objects.
   */
  @Override
  public BonusPointsSurveyViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), currentUserDaoProvider.get());
  }

  public static BonusPointsSurveyViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
    return new BonusPointsSurveyViewModel_Factory(apiRepoProvider, spProvider, currentUserDaoProvider);
  }

  public static BonusPointsSurveyViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      CurrentUserDao currentUserDao) {
    return new BonusPointsSurveyViewModel(apiRepo, sp, currentUserDao);
  }
}
