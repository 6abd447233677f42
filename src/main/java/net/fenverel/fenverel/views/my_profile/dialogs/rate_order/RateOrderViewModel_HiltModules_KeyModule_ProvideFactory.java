/*
 * Serves KeyModule.provide() as a Dagger Factory of String. checkNotNullFromProvides throws if
 * that method ever returns null.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Hands back the single holder instance rather than allocating one, since the factory keeps no
   * state. The holder class is initialised thread-safely on the first call.
   */
  public static RateOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RateOrderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RateOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RateOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
