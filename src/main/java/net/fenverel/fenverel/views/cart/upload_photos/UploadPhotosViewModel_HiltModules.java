/*
 * Registers UploadPhotosViewModel with Dagger through two modules. BindsModule puts the view model
 * into a map of ViewModel bindings keyed by its fully qualified class name. KeyModule adds that
 * same name to a set of strings. Both places use the identical literal, so changing one without
 * the other breaks the pairing.
 */
package net.fenverel.fenverel.views.cart.upload_photos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UploadPhotosViewModel_HiltModules {
  private UploadPhotosViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel entry in the multibound map under its class
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.cart.upload_photos.UploadPhotosViewModel")
    public abstract ViewModel binds(UploadPhotosViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.cart.upload_photos.UploadPhotosViewModel";
    }
  }
}
