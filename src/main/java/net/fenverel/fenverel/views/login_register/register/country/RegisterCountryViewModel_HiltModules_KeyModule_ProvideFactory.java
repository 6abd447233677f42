/*
 * Wraps KeyModule.provide() as a Factory<String>. get() and the static provide() both return the
 * country view model's key after a not-null check. create() hands out one shared, stateless
 * instance.
 */
package net.fenverel.fenverel.views.login_register.register.country;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterCountryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegisterCountryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegisterCountryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access from create(), which gives a lazily built
     * singleton without synchronization code.
     */
    private static final RegisterCountryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterCountryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
