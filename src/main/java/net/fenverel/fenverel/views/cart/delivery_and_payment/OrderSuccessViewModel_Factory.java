/*
 * Builds OrderSuccessViewModel instances for Dagger. The factory stores five providers. Each get()
 * call resolves all five and passes them to newInstance, which calls the view model's constructor.
 * create is a static form of the constructor. No instance is cached between calls.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.OrdersDao;
import net.fenverel.fenverel.data.local.PhotosDao;

public final class OrderSuccessViewModel_Factory implements Factory<OrderSuccessViewModel> {
  /**
   * Providers defer lookup until get(), which resolves them again on every call.
   */
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  private final Provider<PhotosDao> photosDaoProvider;

  public OrderSuccessViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider, Provider<PhotosDao> photosDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.ordersDaoProvider = ordersDaoProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
    this.photosDaoProvider = photosDaoProvider;
  }

  @Override
  public OrderSuccessViewModel get() {
    // Each call returns a new OrderSuccessViewModel. An exception from any provider propagates out
    // of get().
    return newInstance(apiRepoProvider.get(), spProvider.get(), ordersDaoProvider.get(), orderItemsDaoProvider.get(), photosDaoProvider.get());
  }

  public static OrderSuccessViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider, Provider<PhotosDao> photosDaoProvider) {
    return new OrderSuccessViewModel_Factory(apiRepoProvider, spProvider, ordersDaoProvider, orderItemsDaoProvider, photosDaoProvider);
  }

  /**
   * The parameter order mirrors the OrderSuccessViewModel constructor: apiRepo, sp, ordersDao,
   * orderItemsDao, photosDao.
   */
  public static OrderSuccessViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrdersDao ordersDao, OrderItemsDao orderItemsDao, PhotosDao photosDao) {
    return new OrderSuccessViewModel(apiRepo, sp, ordersDao, orderItemsDao, photosDao);
  }
}
