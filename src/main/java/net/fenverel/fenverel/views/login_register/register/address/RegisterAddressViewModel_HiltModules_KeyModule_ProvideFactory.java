/*
 * Wraps KeyModule.provide() as a Factory<String>. get() and the static provide() both return the
 * address view model's key after a not-null check. create() returns one shared, stateless
 * instance.
 */
package net.fenverel.fenverel.views.login_register.register.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegisterAddressViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegisterAddressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class is initialized only when create() first reads it, which gives a
     * lazily built singleton without explicit locking.
     */
    private static final RegisterAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
