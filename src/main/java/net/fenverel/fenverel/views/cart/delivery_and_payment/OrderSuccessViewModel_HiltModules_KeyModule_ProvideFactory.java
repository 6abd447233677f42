/*
 * Exposes the OrderSuccessViewModel key string to Dagger as a Factory. Both get() and provide()
 * return the KeyModule value after a non-null check. create() returns one shared instance.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception instead of returning null if KeyModule.provide yields null.
    return Preconditions.checkNotNullFromProvides(OrderSuccessViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this class only on the first create() call, which builds the single
   * instance lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final OrderSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
