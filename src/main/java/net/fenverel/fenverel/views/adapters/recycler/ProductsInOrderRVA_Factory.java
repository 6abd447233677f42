/*
 * Supplies ProductsInOrderRVA adapters to Dagger; the constructor needs no arguments, so one
 * shared factory with no providers serves every caller.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ProductsInOrderRVA_Factory implements Factory<ProductsInOrderRVA> {
  @Override
  public ProductsInOrderRVA get() {
    return newInstance();
  }

  public static ProductsInOrderRVA_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductsInOrderRVA newInstance() {
    return new ProductsInOrderRVA();
  }

  // The JVM initializes INSTANCE once, when create() first touches this holder class, with no
  // explicit locking.
  private static final class InstanceHolder {
    private static final ProductsInOrderRVA_Factory INSTANCE = new ProductsInOrderRVA_Factory();
  }
}
