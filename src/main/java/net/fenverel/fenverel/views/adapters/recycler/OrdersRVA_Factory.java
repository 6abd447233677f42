/*
 * Builds OrdersRVA adapters for Dagger. The factory holds two providers of Order callbacks. Each
 * get() takes one callback from each provider and passes them to the OrdersRVA constructor through
 * newInstance, with the order-click callback first and the rate-click callback second. create()
 * wraps the two providers in a new factory, and newInstance() lets callers that already hold both
 * callbacks skip the providers.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.fenverel.fenverel.models.Order;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OrdersRVA_Factory implements Factory<OrdersRVA> {
  private final Provider<Function1<? super Order, Unit>> onOrderClickedProvider;

  private final Provider<Function1<? super Order, Unit>> onRateClickedProvider;

  public OrdersRVA_Factory(Provider<Function1<? super Order, Unit>> onOrderClickedProvider,
      Provider<Function1<? super Order, Unit>> onRateClickedProvider) {
    this.onOrderClickedProvider = onOrderClickedProvider;
    this.onRateClickedProvider = onRateClickedProvider;
  }

  @Override
  public OrdersRVA get() {
    // Both providers are queried again on every call and nothing is cached here, so each call
    // returns a new adapter.
    return newInstance(onOrderClickedProvider.get(), onRateClickedProvider.get());
  }

  public static OrdersRVA_Factory create(Provider<Function1<? super Order, Unit>> onOrderClickedProvider,
      Provider<Function1<? super Order, Unit>> onRateClickedProvider) {
    return new OrdersRVA_Factory(onOrderClickedProvider, onRateClickedProvider);
  }

  public static OrdersRVA newInstance(Function1<? super Order, Unit> onOrderClicked,
      Function1<? super Order, Unit> onRateClicked) {
    return new OrdersRVA(onOrderClicked, onRateClicked);
  }
}
