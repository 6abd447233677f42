/*
 * Makes KeyModule.provide() available as a Dagger Factory of String, wrapping it in
 * checkNotNullFromProvides, which throws if the key is null.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeedbackViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily built single instance. The JVM creates it when create() first reads this holder, and
   * class initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final FeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
