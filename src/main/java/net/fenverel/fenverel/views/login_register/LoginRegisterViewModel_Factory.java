/*
 * Builds LoginRegisterViewModel instances for the dependency graph from nine dependencies:
 * ApiRepo, SharedPreferences and seven DAOs covering the current user, paying methods, products,
 * banners, categories, infos and order ratings. The constructor only stores the providers. get()
 * resolves each one and forwards the values to newInstance, which calls the ViewModel constructor.
 * create() and newInstance are static, so callers can either wire providers or pass values that
 * are already resolved.
 */
package net.fenverel.fenverel.views.login_register;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.BannersDao;
import net.fenverel.fenverel.data.local.CategoriesDao;
import net.fenverel.fenverel.data.local.CurrentUserDao;
import net.fenverel.fenverel.data.local.InfosDao;
import net.fenverel.fenverel.data.local.OrderRatingsDao;
import net.fenverel.fenverel.data.local.PayingMethodsDao;
import net.fenverel.fenverel.data.local.ProductsDao;

public final class LoginRegisterViewModel_Factory implements Factory<LoginRegisterViewModel> {
  /**
   * One provider per constructor argument. The factory calls none of them before get(), so
   * building the factory does not obtain any repository, preference store or DAO.
   */
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  private final Provider<PayingMethodsDao> payingMethodsDaoProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  private final Provider<BannersDao> bannersDaoProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  private final Provider<InfosDao> infosDaoProvider;

  private final Provider<OrderRatingsDao> orderRatingsDaoProvider;

  /**
   * Stores the nine providers as given, with no null checks. A null provider fails only when get()
   * later calls it.
   */
  public LoginRegisterViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<PayingMethodsDao> payingMethodsDaoProvider, Provider<ProductsDao> productsDaoProvider,
      Provider<BannersDao> bannersDaoProvider, Provider<CategoriesDao> categoriesDaoProvider,
      Provider<InfosDao> infosDaoProvider, Provider<OrderRatingsDao> orderRatingsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.payingMethodsDaoProvider = payingMethodsDaoProvider;
    this.productsDaoProvider = productsDaoProvider;
    this.bannersDaoProvider = bannersDaoProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
    this.infosDaoProvider = infosDaoProvider;
    this.orderRatingsDaoProvider = orderRatingsDaoProvider;
  }

  @Override
  public LoginRegisterViewModel get() {
    // Each call asks all nine providers again and returns a new ViewModel. The order here must
    // match newInstance and the constructor exactly. Several parameters are distinct DAO types, so
    // a swap between two of them would not compile, but any reordering still has to be kept in
    // step in all three places.
    return newInstance(apiRepoProvider.get(), spProvider.get(), currentUserDaoProvider.get(), payingMethodsDaoProvider.get(), productsDaoProvider.get(), bannersDaoProvider.get(), categoriesDaoProvider.get(), infosDaoProvider.get(), orderRatingsDaoProvider.get());
  }

  /**
   * Static entry point used when wiring the graph; it behaves the same as calling the constructor
   * with the same nine providers.
   */
  public static LoginRegisterViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<PayingMethodsDao> payingMethodsDaoProvider,
      Provider<ProductsDao> productsDaoProvider, Provider<BannersDao> bannersDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider, Provider<InfosDao> infosDaoProvider,
      Provider<OrderRatingsDao> orderRatingsDaoProvider) {
    return new LoginRegisterViewModel_Factory(apiRepoProvider, spProvider, currentUserDaoProvider, payingMethodsDaoProvider, productsDaoProvider, bannersDaoProvider, categoriesDaoProvider, infosDaoProvider, orderRatingsDaoProvider);
  }

  /**
   * Builds the ViewModel directly from values that are already resolved, with no providers
   * involved.
   */
  public static LoginRegisterViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      CurrentUserDao currentUserDao, PayingMethodsDao payingMethodsDao, ProductsDao productsDao,
      BannersDao bannersDao, CategoriesDao categoriesDao, InfosDao infosDao,
      OrderRatingsDao orderRatingsDao) {
    return new LoginRegisterViewModel(apiRepo, sp, currentUserDao, payingMethodsDao, productsDao, bannersDao, categoriesDao, infosDao, orderRatingsDao);
  }
}
