/*
 * Holds two Dagger modules that register WebHeaderViewModel under its fully qualified class name,
 * one in a string-keyed ViewModel map and one in a string set.
 */
package net.fenverel.fenverel.views.web;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebHeaderViewModel_HiltModules {
  private WebHeaderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.web.WebHeaderViewModel")
    public abstract ViewModel binds(WebHeaderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey on BindsModule.binds exactly, or the set entry and the map
      // entry will not pair up.
      return "net.fenverel.fenverel.views.web.WebHeaderViewModel";
    }
  }
}
