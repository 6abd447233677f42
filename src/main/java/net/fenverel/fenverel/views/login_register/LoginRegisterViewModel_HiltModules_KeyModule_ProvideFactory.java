/*
 * Supplies the LoginRegisterViewModel key string as a Factory. get() and provide() both return
 * KeyModule.provide() after a non-null check, and create() returns one shared instance.
 */
package net.fenverel.fenverel.views.login_register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException on a null result. The module returns
    // a constant string, so the check passes.
    return Preconditions.checkNotNullFromProvides(LoginRegisterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this once, through class initialization, the first time create() runs.
     */
    private static final LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
