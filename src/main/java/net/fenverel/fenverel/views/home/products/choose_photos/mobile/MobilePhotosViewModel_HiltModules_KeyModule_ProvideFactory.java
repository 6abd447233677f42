/*
 * Supplies the MobilePhotosViewModel name string from KeyModule to the graph through one shared
 * factory instance.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.mobile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilePhotosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MobilePhotosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of passing null on if KeyModule ever returns null.
    return Preconditions.checkNotNullFromProvides(MobilePhotosViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, on the first call to create, when the JVM initializes the holder class.
     */
    private static final MobilePhotosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MobilePhotosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
