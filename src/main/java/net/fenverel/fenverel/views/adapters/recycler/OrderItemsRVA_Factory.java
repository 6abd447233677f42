/*
 * Supplies OrderItemsRVA instances for Dagger, each built around an IChangeOrderItem parent. The
 * parent provider is stored at construction and queried again on every get(). The value passes
 * through newInstance to the OrderItemsRVA constructor, so each call yields a new adapter.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.views.cart.IChangeOrderItem;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OrderItemsRVA_Factory implements Factory<OrderItemsRVA> {
  private final Provider<IChangeOrderItem> parentProvider;

  public OrderItemsRVA_Factory(Provider<IChangeOrderItem> parentProvider) {
    this.parentProvider = parentProvider;
  }

  @Override
  public OrderItemsRVA get() {
    return newInstance(parentProvider.get());
  }

  public static OrderItemsRVA_Factory create(Provider<IChangeOrderItem> parentProvider) {
    return new OrderItemsRVA_Factory(parentProvider);
  }

  public static OrderItemsRVA newInstance(IChangeOrderItem parent) {
    return new OrderItemsRVA(parent);
  }
}
