/*
 * Builds UpsellingViewModel instances for Dagger. It keeps providers for the API repository, the
 * SharedPreferences and the orders DAO. get() pulls one value from each provider and passes them
 * through newInstance to the constructor. create() wraps a set of providers in a new factory.
 * newInstance() builds the view model from dependencies the caller already holds.
 */
package net.fenverel.fenverel.views.cart.dialogs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrdersDao;

public final class UpsellingViewModel_Factory implements Factory<UpsellingViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  public UpsellingViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.ordersDaoProvider = ordersDaoProvider;
  }

  /**
   * A new view model is built on each call and every provider is asked again, so whether
   * dependencies are shared depends on how the providers are scoped.
   */
  @Override
  public UpsellingViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), ordersDaoProvider.get());
  }

  public static UpsellingViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider) {
    return new UpsellingViewModel_Factory(apiRepoProvider, spProvider, ordersDaoProvider);
  }

  /**
   * Parameter order follows the UpsellingViewModel constructor, and get() passes its values in
   * this same order.
   */
  public static UpsellingViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrdersDao ordersDao) {
    return new UpsellingViewModel(apiRepo, sp, ordersDao);
  }
}
