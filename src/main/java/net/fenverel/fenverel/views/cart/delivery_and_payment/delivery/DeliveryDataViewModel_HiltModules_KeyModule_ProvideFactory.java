/*
 * Exposes KeyModule's view-model name string as a Dagger Factory, through one shared instance that
 * is created lazily.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment.delivery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveryDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeliveryDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so callers of get()
    // never receive a null key.
    return Preconditions.checkNotNullFromProvides(DeliveryDataViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This nested holder delays creating INSTANCE until create() first reads it, and relies on JVM
   * class initialization to make that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final DeliveryDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
