/*
 * Registers HomeViewModel with Dagger in two parts. BindsModule binds it into a map of ViewModel
 * instances keyed by its fully qualified class name. KeyModule contributes that same name to a set
 * of strings. The two literals must stay identical.
 */
package net.fenverel.fenverel.views.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete HomeViewModel as a ViewModel entry in the multibound map.
     */
    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.home.HomeViewModel";
    }
  }
}
