/*
 * Registers ProductDetailsViewModel for ViewModel lookup. BindsModule puts the ViewModel into a
 * map keyed by its fully qualified class name, and KeyModule adds that same name to a set of keys.
 * Private constructors keep both holders from being instantiated.
 */
package net.fenverel.fenverel.views.home.products.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductDetailsViewModel_HiltModules {
  private ProductDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.home.products.details.ProductDetailsViewModel")
    public abstract ViewModel binds(ProductDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey on binds so that the set entry matches the map key.
      return "net.fenverel.fenverel.views.home.products.details.ProductDetailsViewModel";
    }
  }
}
