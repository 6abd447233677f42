/*
 * Supplies the PhotoFolderViewModel key string as a Factory. get calls the static provide, which
 * wraps KeyModule.provide and throws if it returns null.
 */
package net.fenverel.fenverel.views.home.products.choose_photos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoFolderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhotoFolderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhotoFolderViewModel_HiltModules.KeyModule.provide());
  }

  // The single shared factory is created lazily, when create first loads this holder class.
  private static final class InstanceHolder {
    private static final PhotoFolderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoFolderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
