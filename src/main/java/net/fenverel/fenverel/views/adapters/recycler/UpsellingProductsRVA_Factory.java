/*
 * Supplies UpsellingProductsRVA adapters to Dagger. get() takes the callback for a selected
 * UpsellingProduct from the stored provider and passes it to newInstance, which calls the adapter
 * constructor.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.fenverel.fenverel.models.UpsellingProduct;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UpsellingProductsRVA_Factory implements Factory<UpsellingProductsRVA> {
  private final Provider<Function1<? super UpsellingProduct, Unit>> onUpsellingProductSelectedProvider;

  public UpsellingProductsRVA_Factory(
      Provider<Function1<? super UpsellingProduct, Unit>> onUpsellingProductSelectedProvider) {
    this.onUpsellingProductSelectedProvider = onUpsellingProductSelectedProvider;
  }

  @Override
  public UpsellingProductsRVA get() {
    // The provider is queried on each call and the result is not cached, so each call returns a
    // distinct adapter.
    return newInstance(onUpsellingProductSelectedProvider.get());
  }

  public static UpsellingProductsRVA_Factory create(
      Provider<Function1<? super UpsellingProduct, Unit>> onUpsellingProductSelectedProvider) {
    return new UpsellingProductsRVA_Factory(onUpsellingProductSelectedProvider);
  }

  // Lets callers that already hold the callback build the adapter without going through a
  // provider.
  public static UpsellingProductsRVA newInstance(
      Function1<? super UpsellingProduct, Unit> onUpsellingProductSelected) {
    return new UpsellingProductsRVA(onUpsellingProductSelected);
  }
}
