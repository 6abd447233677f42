/*
 * Serves the string from KeyModule.provide() as a Dagger Factory. provide() passes the value
 * through checkNotNullFromProvides, which throws if the module returns null.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BonusPointsSurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BonusPointsSurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BonusPointsSurveyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single stateless instance. The JVM builds it only when create() first touches this
   * class, and class initialisation is thread-safe.
   */
  private static final class InstanceHolder {
    private static final BonusPointsSurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BonusPointsSurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
