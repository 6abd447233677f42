/*
 * Builds DeliveryAddressViewModel instances for Dagger from three providers: the API repository,
 * the SharedPreferences and the orders DAO. get() pulls one value from each provider and passes
 * them through newInstance to the constructor. create() wraps a set of providers in a new factory.
 * newInstance() builds the view model directly from dependencies the caller already holds.
 */
package net.fenverel.fenverel.views.cart.dialogs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrdersDao;

public final class DeliveryAddressViewModel_Factory implements Factory<DeliveryAddressViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  public DeliveryAddressViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.ordersDaoProvider = ordersDaoProvider;
  }

  /**
   * Each call constructs a new view model and queries every provider again, so any sharing of
   * dependencies comes from the providers' own scoping.
   */
  @Override
  public DeliveryAddressViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), ordersDaoProvider.get());
  }

  public static DeliveryAddressViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider) {
    return new DeliveryAddressViewModel_Factory(apiRepoProvider, spProvider, ordersDaoProvider);
  }

  /**
   * Argument order matches the DeliveryAddressViewModel constructor, and get() relies on that same
   * order.
   */
  public static DeliveryAddressViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrdersDao ordersDao) {
    return new DeliveryAddressViewModel(apiRepo, sp, ordersDao);
  }
}
