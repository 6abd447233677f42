/*
 * Wraps KeyModule.provide for ChooseCoverViewModel in a stateless Factory of the key string;
 * create hands out one shared instance, and provide throws through checkNotNullFromProvides if the
 * value is null.
 */
package net.fenverel.fenverel.views.home.products.choose_cover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseCoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseCoverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseCoverViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final ChooseCoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseCoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
