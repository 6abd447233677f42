/*
 * Supplies the GooglePhotosViewModel name string from KeyModule to the graph through one shared
 * factory instance.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GooglePhotosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GooglePhotosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of passing null on if KeyModule ever returns null.
    return Preconditions.checkNotNullFromProvides(GooglePhotosViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, on the first call to create, when the JVM initializes the holder class.
     */
    private static final GooglePhotosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GooglePhotosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
