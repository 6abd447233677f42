/*
 * Builds DeliveryAndPaymentViewModel instances for Dagger. The constructor keeps seven providers,
 * including one for WorkManager and one each for the paying-method and card DAOs. Each get() call
 * pulls a fresh value from every provider and hands the results to newInstance, which invokes the
 * view model's constructor. create wraps the constructor statically. newInstance lets a caller
 * that already holds the dependencies build the view model without providers. Nothing is cached,
 * so each get() returns a new view model.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment;

import android.content.SharedPreferences;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CardsDao;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.OrdersDao;
import net.fenverel.fenverel.data.local.PayingMethodsDao;

public final class DeliveryAndPaymentViewModel_Factory implements Factory<DeliveryAndPaymentViewModel> {
  /**
   * Held as providers, so resolution is deferred until get() and repeated on every call.
   */
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<PayingMethodsDao> payingMethodsDaoProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  private final Provider<CardsDao> cardsDaoProvider;

  public DeliveryAndPaymentViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<PayingMethodsDao> payingMethodsDaoProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider, Provider<CardsDao> cardsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.workManagerProvider = workManagerProvider;
    this.payingMethodsDaoProvider = payingMethodsDaoProvider;
    this.ordersDaoProvider = ordersDaoProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
    this.cardsDaoProvider = cardsDaoProvider;
  }

  @Override
  public DeliveryAndPaymentViewModel get() {
    // The providers are queried left to right in this order. If one throws, the providers after it
    // are never asked and no view model is built.
    return newInstance(apiRepoProvider.get(), spProvider.get(), workManagerProvider.get(), payingMethodsDaoProvider.get(), ordersDaoProvider.get(), orderItemsDaoProvider.get(), cardsDaoProvider.get());
  }

  /**
   * Static counterpart of the constructor that passes all seven providers through unchanged.
   */
  public static DeliveryAndPaymentViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<PayingMethodsDao> payingMethodsDaoProvider,
      Provider<OrdersDao> ordersDaoProvider, Provider<OrderItemsDao> orderItemsDaoProvider,
      Provider<CardsDao> cardsDaoProvider) {
    return new DeliveryAndPaymentViewModel_Factory(apiRepoProvider, spProvider, workManagerProvider, payingMethodsDaoProvider, ordersDaoProvider, orderItemsDaoProvider, cardsDaoProvider);
  }

  /**
   * The argument order must match the DeliveryAndPaymentViewModel constructor: apiRepo, sp,
   * workManager, payingMethodsDao, ordersDao, orderItemsDao, cardsDao.
   */
  public static DeliveryAndPaymentViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      WorkManager workManager, PayingMethodsDao payingMethodsDao, OrdersDao ordersDao,
      OrderItemsDao orderItemsDao, CardsDao cardsDao) {
    return new DeliveryAndPaymentViewModel(apiRepo, sp, workManager, payingMethodsDao, ordersDao, orderItemsDao, cardsDao);
  }
}
