/*
 * Wraps KeyModule.provide() as a Factory<String>, so Dagger can supply DeleteAccountViewModel's
 * key; a single shared instance serves every caller since the factory holds no state.
 */
package net.fenverel.fenverel.views.my_profile.my_data.delete_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * InstanceHolder is initialized on first use, so the instance is built lazily and once.
   */
  public static DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The null check always passes here because the module returns a literal.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeleteAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
