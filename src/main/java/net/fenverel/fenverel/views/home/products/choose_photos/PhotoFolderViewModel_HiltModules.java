/*
 * Registers PhotoFolderViewModel with Dagger multibindings. KeyModule contributes the fully
 * qualified class name to a set of strings, and BindsModule binds the view model into a ViewModel
 * map keyed by that identical string. Changing one string without the other breaks the match.
 */
package net.fenverel.fenverel.views.home.products.choose_photos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhotoFolderViewModel_HiltModules {
  private PhotoFolderViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.home.products.choose_photos.PhotoFolderViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.home.products.choose_photos.PhotoFolderViewModel")
    public abstract ViewModel binds(PhotoFolderViewModel vm);
  }
}
