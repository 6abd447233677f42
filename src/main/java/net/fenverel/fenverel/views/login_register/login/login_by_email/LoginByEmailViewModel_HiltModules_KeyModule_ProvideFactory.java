/*
 * Exposes the LoginByEmailViewModel key string as a Factory by delegating to KeyModule.provide,
 * and shares one stateless instance among all callers.
 */
package net.fenverel.fenverel.views.login_register.login.login_by_email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginByEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginByEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from KeyModule.provide causes an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(LoginByEmailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created lazily when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final LoginByEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginByEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
