/*
 * Supplies PayingMethodsRVA adapters to Dagger from one provider of PayingMethod-selection
 * callbacks. get() reads that provider and hands the callback to newInstance, which calls the
 * adapter constructor.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.fenverel.fenverel.models.PayingMethod;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PayingMethodsRVA_Factory implements Factory<PayingMethodsRVA> {
  private final Provider<Function1<? super PayingMethod, Unit>> onPayingMethodSelectedProvider;

  public PayingMethodsRVA_Factory(
      Provider<Function1<? super PayingMethod, Unit>> onPayingMethodSelectedProvider) {
    this.onPayingMethodSelectedProvider = onPayingMethodSelectedProvider;
  }

  @Override
  public PayingMethodsRVA get() {
    // The provider is read on each call and a fresh adapter is built every time, so code that
    // needs one shared adapter must keep the returned instance itself.
    return newInstance(onPayingMethodSelectedProvider.get());
  }

  public static PayingMethodsRVA_Factory create(
      Provider<Function1<? super PayingMethod, Unit>> onPayingMethodSelectedProvider) {
    return new PayingMethodsRVA_Factory(onPayingMethodSelectedProvider);
  }

  public static PayingMethodsRVA newInstance(
      Function1<? super PayingMethod, Unit> onPayingMethodSelected) {
    return new PayingMethodsRVA(onPayingMethodSelected);
  }
}
