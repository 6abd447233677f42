/*
 * Builds DeliveryCardViewModel instances for Dagger. It holds providers for the API repository,
 * the SharedPreferences and the orders DAO. get() takes one value from each provider and forwards
 * them through newInstance to the constructor. create() wraps a set of providers in a new factory.
 * newInstance() builds the view model from dependencies the caller already has in hand.
 */
package net.fenverel.fenverel.views.cart.dialogs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrdersDao;

public final class DeliveryCardViewModel_Factory implements Factory<DeliveryCardViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  public DeliveryCardViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.ordersDaoProvider = ordersDaoProvider;
  }

  /**
   * A new view model results from each call, and every provider is queried again, so whether
   * dependencies are shared depends on how the providers are scoped.
   */
  @Override
  public DeliveryCardViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), ordersDaoProvider.get());
  }

  public static DeliveryCardViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider) {
    return new DeliveryCardViewModel_Factory(apiRepoProvider, spProvider, ordersDaoProvider);
  }

  /**
   * Parameter order follows the DeliveryCardViewModel constructor, and get() supplies its values
   * in this same order.
   */
  public static DeliveryCardViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrdersDao ordersDao) {
    return new DeliveryCardViewModel(apiRepo, sp, ordersDao);
  }
}
