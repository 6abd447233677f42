/*
 * Supplies the BonusPointsViewModel key string to Dagger as a Factory<String>. One stateless
 * factory instance is shared through a holder class that is loaded on first use.
 */
package net.fenverel.fenverel.views.my_profile.bonus_points;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BonusPointsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BonusPointsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() ever returns null, because a @Provides method may not yield
    // null.
    return Preconditions.checkNotNullFromProvides(BonusPointsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BonusPointsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BonusPointsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
