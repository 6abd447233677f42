/*
 * Registers NotificationsViewModel with Dagger under its fully qualified class name. BindsModule
 * adds it to a string-keyed map of ViewModel bindings, and KeyModule contributes the same name to
 * a set of strings. The two string literals must match exactly.
 */
package net.fenverel.fenverel.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.NotificationsViewModel")
    public abstract ViewModel binds(NotificationsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.NotificationsViewModel";
    }
  }
}
