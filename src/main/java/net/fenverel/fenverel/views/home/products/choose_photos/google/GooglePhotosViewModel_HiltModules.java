/*
 * Registers GooglePhotosViewModel with the dependency graph in two parts: BindsModule puts the
 * injected instance into a ViewModel map under its class name, and KeyModule adds that same name
 * to a set of strings.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.google;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GooglePhotosViewModel_HiltModules {
  private GooglePhotosViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.home.products.choose_photos.google.GooglePhotosViewModel")
    public abstract ViewModel binds(GooglePhotosViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.home.products.choose_photos.google.GooglePhotosViewModel";
    }
  }
}
