/*
 * Supplies RatingsRVA adapters to Dagger. It takes a no-argument, Unit-returning callback from the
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
public final class RatingsRVA_Factory implements Factory<RatingsRVA> {
  // A Function0 takes no argument, unlike the item-typed Function1 callbacks of the other
  // adapters, so no selected rating reaches the callback as a parameter.
  private final Provider<Function0<Unit>> onRatingSelectedProvider;

  public RatingsRVA_Factory(Provider<Function0<Unit>> onRatingSelectedProvider) {
    this.onRatingSelectedProvider = onRatingSelectedProvider;
  }

  @Override
  public RatingsRVA get() {
    return newInstance(onRatingSelectedProvider.get());
  }

  public static RatingsRVA_Factory create(
      Provider<Function0<Unit>> onRatingSelectedProvider) {
    return new RatingsRVA_Factory(onRatingSelectedProvider);
  }

  public static RatingsRVA newInstance(Function0<Unit> onRatingSelected) {
    return new RatingsRVA(onRatingSelected);
  }
}
