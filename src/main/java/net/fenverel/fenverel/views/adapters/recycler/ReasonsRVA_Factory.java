/*
 * Supplies ReasonsRVA adapters to Dagger. It takes a no-argument, Unit-returning callback from the
 * stored provider and passes it to the constructor through newInstance.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ReasonsRVA_Factory implements Factory<ReasonsRVA> {
  // A Function0 takes no argument, so no selected reason is handed to the callback as a parameter.
  private final Provider<Function0<Unit>> onReasonSelectedProvider;

  public ReasonsRVA_Factory(Provider<Function0<Unit>> onReasonSelectedProvider) {
    this.onReasonSelectedProvider = onReasonSelectedProvider;
  }

  @Override
  public ReasonsRVA get() {
    // The provider is read anew on each call, and each call builds a separate adapter.
    return newInstance(onReasonSelectedProvider.get());
  }

  public static ReasonsRVA_Factory create(
      Provider<Function0<Unit>> onReasonSelectedProvider) {
    return new ReasonsRVA_Factory(onReasonSelectedProvider);
  }

  public static ReasonsRVA newInstance(Function0<Unit> onReasonSelected) {
    return new ReasonsRVA(onReasonSelected);
  }
}
