/*
 * Supplies ProductsRVA adapters to Dagger. get() reads the product-selection callback from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.fenverel.fenverel.models.Product;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ProductsRVA_Factory implements Factory<ProductsRVA> {
  private final Provider<Function1<? super Product, Unit>> onProductSelectedProvider;

  public ProductsRVA_Factory(Provider<Function1<? super Product, Unit>> onProductSelectedProvider) {
    this.onProductSelectedProvider = onProductSelectedProvider;
  }

  @Override
  public ProductsRVA get() {
    // Nothing is cached, so each call yields a new adapter built with whatever callback the
    // provider returns at that moment.
    return newInstance(onProductSelectedProvider.get());
  }

  public static ProductsRVA_Factory create(
      Provider<Function1<? super Product, Unit>> onProductSelectedProvider) {
    return new ProductsRVA_Factory(onProductSelectedProvider);
  }

  public static ProductsRVA newInstance(Function1<? super Product, Unit> onProductSelected) {
    return new ProductsRVA(onProductSelected);
  }
}
