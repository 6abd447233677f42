/*
 * Registers FacebookViewModel in two Dagger multibindings. BindsModule maps it as a ViewModel
 * under its class name. KeyModule adds that class name to a set of strings.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.facebook;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FacebookViewModel_HiltModules {
  private FacebookViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay equal to the string KeyModule returns, or the two entries stop matching.
     */
    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.home.products.choose_photos.facebook.FacebookViewModel")
    public abstract ViewModel binds(FacebookViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.home.products.choose_photos.facebook.FacebookViewModel";
    }
  }
}
