/*
 * Gives Dagger the DeliveryAndPaymentViewModel key string through a Factory. get() delegates to
 * provide(), which null-checks the value from KeyModule. create() always returns the one instance
 * kept in a holder class.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveryAndPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeliveryAndPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so a null key can never enter the set.
    return Preconditions.checkNotNullFromProvides(DeliveryAndPaymentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only when create() first runs, so the JVM builds the shared instance lazily and exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final DeliveryAndPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryAndPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
