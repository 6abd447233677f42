/*
 * Builds RegisterPersonalDataViewModel instances from nine providers: an ApiRepo,
 * SharedPreferences, and the CurrentUserDao, PayingMethodsDao, ProductsDao, BannersDao,
 * CategoriesDao, InfosDao and OrderRatingsDao. create() or the constructor only stores the
 * providers. Each get() reads all nine providers in a fixed order and passes the values to
 * newInstance, which calls the view model constructor with the same order.
 */
package net.fenverel.fenverel.views.login_register.register.personal_data;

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

public final class RegisterPersonalDataViewModel_Factory implements Factory<RegisterPersonalDataViewModel> {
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
   * Only stores the providers; none is read here, so a failing provider shows up at the first
   * get() rather than at construction.
   */
  public RegisterPersonalDataViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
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
  public RegisterPersonalDataViewModel get() {
    // Reads all nine providers on every call, from left to right, before the constructor runs. If
    // any provider throws, no view model is created and later providers are not read. For example,
    // a failure in productsDaoProvider leaves the three providers after it untouched.
    return newInstance(apiRepoProvider.get(), spProvider.get(), currentUserDaoProvider.get(), payingMethodsDaoProvider.get(), productsDaoProvider.get(), bannersDaoProvider.get(), categoriesDaoProvider.get(), infosDaoProvider.get(), orderRatingsDaoProvider.get());
  }

  public static RegisterPersonalDataViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<PayingMethodsDao> payingMethodsDaoProvider,
      Provider<ProductsDao> productsDaoProvider, Provider<BannersDao> bannersDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider, Provider<InfosDao> infosDaoProvider,
      Provider<OrderRatingsDao> orderRatingsDaoProvider) {
    // Passes the providers through unchanged with no checks; a null provider is only noticed when
    // get() tries to read it.
    return new RegisterPersonalDataViewModel_Factory(apiRepoProvider, spProvider, currentUserDaoProvider, payingMethodsDaoProvider, productsDaoProvider, bannersDaoProvider, categoriesDaoProvider, infosDaoProvider, orderRatingsDaoProvider);
  }

  public static RegisterPersonalDataViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      CurrentUserDao currentUserDao, PayingMethodsDao payingMethodsDao, ProductsDao productsDao,
      BannersDao bannersDao, CategoriesDao categoriesDao, InfosDao infosDao,
      OrderRatingsDao orderRatingsDao) {
    // The argument order must match the RegisterPersonalDataViewModel constructor exactly. Several
    // parameters are distinct DAO types, so a mismatch fails to compile rather than silently
    // swapping values.
    return new RegisterPersonalDataViewModel(apiRepo, sp, currentUserDao, payingMethodsDao, productsDao, bannersDao, categoriesDao, infosDao, orderRatingsDao);
  }
}
