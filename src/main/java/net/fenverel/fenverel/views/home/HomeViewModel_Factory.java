/*
 * Supplies HomeViewModel instances to Dagger from eight Providers: the API repository, shared
 * preferences, and the DAOs for products, categories, current user, order items, orders and
 * banners. The providers are captured when the factory is built and resolved only when get runs.
 * get passes each resolved value to newInstance, which hands them to the HomeViewModel constructor
 * in the same fixed order.
 */
package net.fenverel.fenverel.views.home;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.BannersDao;
import net.fenverel.fenverel.data.local.CategoriesDao;
import net.fenverel.fenverel.data.local.CurrentUserDao;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.OrdersDao;
import net.fenverel.fenverel.data.local.ProductsDao;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<BannersDao> bannersDaoProvider;

  /**
   * Only stores the providers; building the factory creates none of the dependencies.
   */
  public HomeViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<ProductsDao> productsDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<BannersDao> bannersDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.productsDaoProvider = productsDaoProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
    this.ordersDaoProvider = ordersDaoProvider;
    this.bannersDaoProvider = bannersDaoProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call asks all eight providers for a value and constructs a new HomeViewModel. The
    // argument order must match newInstance's parameter list. Because all eight types differ, a
    // misordered argument fails to compile instead of silently swapping dependencies.
    return newInstance(apiRepoProvider.get(), spProvider.get(), productsDaoProvider.get(), categoriesDaoProvider.get(), currentUserDaoProvider.get(), orderItemsDaoProvider.get(), ordersDaoProvider.get(), bannersDaoProvider.get());
  }

  /**
   * Static equivalent of the constructor; it resolves nothing.
   */
  public static HomeViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<ProductsDao> productsDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<BannersDao> bannersDaoProvider) {
    return new HomeViewModel_Factory(apiRepoProvider, spProvider, productsDaoProvider, categoriesDaoProvider, currentUserDaoProvider, orderItemsDaoProvider, ordersDaoProvider, bannersDaoProvider);
  }

  /**
   * Builds a HomeViewModel directly from dependencies that are already resolved. get delegates
   * here, so both paths construct it identically.
   */
  public static HomeViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      ProductsDao productsDao, CategoriesDao categoriesDao, CurrentUserDao currentUserDao,
      OrderItemsDao orderItemsDao, OrdersDao ordersDao, BannersDao bannersDao) {
    return new HomeViewModel(apiRepo, sp, productsDao, categoriesDao, currentUserDao, orderItemsDao, ordersDao, bannersDao);
  }
}
