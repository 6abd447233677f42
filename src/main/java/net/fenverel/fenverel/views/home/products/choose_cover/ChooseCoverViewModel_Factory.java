/*
 * Creates ChooseCoverViewModel instances for Dagger from four providers: an ApiRepo,
 * SharedPreferences, an OrdersDao and an OrderItemsDao. The constructor or create stores the
 * providers in final fields. Each get call resolves them all and passes them to newInstance, which
 * invokes the ViewModel constructor in the same order.
 */
package net.fenverel.fenverel.views.home.products.choose_cover;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.OrdersDao;

public final class ChooseCoverViewModel_Factory implements Factory<ChooseCoverViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  public ChooseCoverViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.ordersDaoProvider = ordersDaoProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
  }

  /**
   * Returns a new ChooseCoverViewModel each time; no instance is kept between calls.
   */
  @Override
  public ChooseCoverViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), ordersDaoProvider.get(), orderItemsDaoProvider.get());
  }

  public static ChooseCoverViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider) {
    return new ChooseCoverViewModel_Factory(apiRepoProvider, spProvider, ordersDaoProvider, orderItemsDaoProvider);
  }

  /**
   * If the constructor's parameters change, this signature and the call in get must change with
   * it.
   */
  public static ChooseCoverViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrdersDao ordersDao, OrderItemsDao orderItemsDao) {
    return new ChooseCoverViewModel(apiRepo, sp, ordersDao, orderItemsDao);
  }
}
