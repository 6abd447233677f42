/*
 * Builds ProductDetailsViewModel instances for the dependency graph. The factory holds one
 * Provider per constructor argument and resolves none of them until get() runs. get() then passes
 * the four resolved values to newInstance in constructor order. create() wires up the providers,
 * and newInstance builds the ViewModel straight from values that are already resolved.
 */
package net.fenverel.fenverel.views.home.products.details;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.OrdersDao;

public final class ProductDetailsViewModel_Factory implements Factory<ProductDetailsViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  public ProductDetailsViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.ordersDaoProvider = ordersDaoProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
  }

  @Override
  public ProductDetailsViewModel get() {
    // Each call asks all four providers again and returns a new ViewModel. The argument order must
    // match the constructor: ApiRepo, SharedPreferences, OrdersDao, OrderItemsDao.
    return newInstance(apiRepoProvider.get(), spProvider.get(), ordersDaoProvider.get(), orderItemsDaoProvider.get());
  }

  public static ProductDetailsViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider) {
    return new ProductDetailsViewModel_Factory(apiRepoProvider, spProvider, ordersDaoProvider, orderItemsDaoProvider);
  }

  public static ProductDetailsViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrdersDao ordersDao, OrderItemsDao orderItemsDao) {
    return new ProductDetailsViewModel(apiRepo, sp, ordersDao, orderItemsDao);
  }
}
