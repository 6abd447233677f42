/*
 * Provides KeyModule.provide() as a Dagger Factory of String. The value goes through
 * checkNotNullFromProvides, which throws an exception if it is null.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThanksForRatingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThanksForRatingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ThanksForRatingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Single stateless instance returned by create(). The JVM builds it on first access to this
   * holder, and class initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final ThanksForRatingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThanksForRatingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
