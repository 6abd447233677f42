/*
 * Wraps KeyModule.provide() as a Factory<String>, so Dagger can supply SetPasswordViewModel's key;
 * one shared instance serves every caller because the factory keeps no state.
 */
package net.fenverel.fenverel.views.my_profile.my_data.set_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * InstanceHolder is initialized on first access, so the instance is created lazily and once.
   */
  public static SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The null check always passes because the module returns a literal.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SetPasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
