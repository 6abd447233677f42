/*
 * Registers AlbumViewModel for Hilt through two Dagger modules: BindsModule binds the ViewModel
 * into a map keyed by its fully qualified class name, and KeyModule contributes that same name to
 * a string set.
 */
package net.fenverel.fenverel.views.home.products.album;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AlbumViewModel_HiltModules {
  private AlbumViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.home.products.album.AlbumViewModel")
    public abstract ViewModel binds(AlbumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned string has to match the StringKey on BindsModule.binds exactly.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.home.products.album.AlbumViewModel";
    }
  }
}
