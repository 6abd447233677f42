/*
 * Wraps KeyModule.provide as a Dagger Factory so the view model's key string can be obtained
 * through a Provider. The factory holds no state, so create always returns one shared instance.
 */
package net.fenverel.fenverel.views.cart.upload_photos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadPhotosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UploadPhotosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null. The method returns a constant, so this check never
    // fires here.
    return Preconditions.checkNotNullFromProvides(UploadPhotosViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the shared instance until create first reads it, which relies
   * on lazy class initialization in the JVM.
   */
  private static final class InstanceHolder {
    private static final UploadPhotosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UploadPhotosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
