/*
 * Creates ProductsViewModel instances for Dagger from four providers: an ApiRepo,
 * SharedPreferences, an OrdersDao and an OrderItemsDao. The providers are captured once, through
 * the constructor or create, and held in final fields. Each get call asks every provider for a
 * value and hands the values to newInstance, which invokes the ViewModel constructor with them in
 * that same order.
 */
package net.fenverel.fenverel.views.home.products;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.OrdersDao;

public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  public ProductsViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.ordersDaoProvider = ordersDaoProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
  }

  /**
   * Nothing is cached here: every call constructs a new ProductsViewModel, resolving the providers
   * in the order apiRepo, sp, ordersDao, orderItemsDao.
   */
  @Override
  public ProductsViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), ordersDaoProvider.get(), orderItemsDaoProvider.get());
  }

  public static ProductsViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider) {
    return new ProductsViewModel_Factory(apiRepoProvider, spProvider, ordersDaoProvider, orderItemsDaoProvider);
  }

  public static ProductsViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrdersDao ordersDao, OrderItemsDao orderItemsDao) {
    return new ProductsViewModel(apiRepo, sp, ordersDao, orderItemsDao);
  }
}
