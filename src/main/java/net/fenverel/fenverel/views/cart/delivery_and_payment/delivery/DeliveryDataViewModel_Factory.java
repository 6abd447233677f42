/*
 * Builds DeliveryDataViewModel instances for Dagger. It keeps one Provider for each constructor
 * dependency: the API repository, the SharedPreferences, the current-user DAO and the orders DAO.
 * Each get() pulls a value from every provider and hands them to newInstance. create() wraps a set
 * of providers in a new factory. newInstance() lets a caller that already holds the four
 * dependencies build the view model without providers.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment.delivery;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CurrentUserDao;
import net.fenverel.fenverel.data.local.OrdersDao;

public final class DeliveryDataViewModel_Factory implements Factory<DeliveryDataViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  public DeliveryDataViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<OrdersDao> ordersDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.ordersDaoProvider = ordersDaoProvider;
  }

  /**
   * Every call builds a new view model and asks each provider again, so whether the dependencies
   * are shared depends on how those providers are scoped.
   */
  @Override
  public DeliveryDataViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), currentUserDaoProvider.get(), ordersDaoProvider.get());
  }

  public static DeliveryDataViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<OrdersDao> ordersDaoProvider) {
    return new DeliveryDataViewModel_Factory(apiRepoProvider, spProvider, currentUserDaoProvider, ordersDaoProvider);
  }

  /**
   * Parameter order mirrors the DeliveryDataViewModel constructor, and get() passes its provider
   * values in this same order.
   */
  public static DeliveryDataViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      CurrentUserDao currentUserDao, OrdersDao ordersDao) {
    return new DeliveryDataViewModel(apiRepo, sp, currentUserDao, ordersDao);
  }
}
