/*
 * Registers EditPhotoViewModel for ViewModel lookup. BindsModule maps the ViewModel under its
 * fully qualified class name, and KeyModule contributes that same name to a set of keys. Private
 * constructors keep both holders from being instantiated.
 */
package net.fenverel.fenverel.views.home.products.edit_photo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditPhotoViewModel_HiltModules {
  private EditPhotoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.home.products.edit_photo.EditPhotoViewModel")
    public abstract ViewModel binds(EditPhotoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey on binds character for character so that the key set and the map
      // agree.
      return "net.fenverel.fenverel.views.home.products.edit_photo.EditPhotoViewModel";
    }
  }
}
