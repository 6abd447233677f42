/*
 * Wraps KeyModule.provide for ChooseCoverCategoryViewModel in a stateless Factory of the key
 * string; create always returns one shared instance, and provide rejects a null value through
 * checkNotNullFromProvides.
 */
package net.fenverel.fenverel.views.home.products.choose_cover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseCoverCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseCoverCategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseCoverCategoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final ChooseCoverCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseCoverCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
