/*
 * Wraps the class-name string from KeyModule in a Dagger Factory. A null value is rejected with an
 * exception before it is returned.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.facebook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacebookPhotosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory is stateless, so every caller shares one instance, created when InstanceHolder is
   * first loaded.
   */
  public static FacebookPhotosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FacebookPhotosViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FacebookPhotosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FacebookPhotosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
