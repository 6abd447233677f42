/*
 * Registers GalleryViewModel with Dagger multibindings. KeyModule contributes its fully qualified
 * class name to a string set, and BindsModule puts the view model into a ViewModel map under that
 * same string. The two strings must match exactly.
 */
package net.fenverel.fenverel.views.home.products.choose_photos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GalleryViewModel_HiltModules {
  private GalleryViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.home.products.choose_photos.GalleryViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.home.products.choose_photos.GalleryViewModel")
    public abstract ViewModel binds(GalleryViewModel vm);
  }
}
