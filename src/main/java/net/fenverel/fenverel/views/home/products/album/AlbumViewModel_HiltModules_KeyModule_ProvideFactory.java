/*
 * Wraps KeyModule.provide for AlbumViewModel in a stateless Factory of the key string; create
 * returns one shared instance, and provide checks that the value is non-null.
 */
package net.fenverel.fenverel.views.home.products.album;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlbumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AlbumViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialization-on-demand holder: INSTANCE is built the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final AlbumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlbumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
