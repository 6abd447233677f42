/*
 * Makes RateOrderViewModel reachable by Hilt's view model lookup. KeyModule adds its fully
 * qualified name to a string set. BindsModule places the view model as a ViewModel into a map
 * under that same string, so both literals must stay identical to the class name.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RateOrderViewModel_HiltModules {
  private RateOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.my_profile.dialogs.rate_order.RateOrderViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.my_profile.dialogs.rate_order.RateOrderViewModel")
    public abstract ViewModel binds(RateOrderViewModel vm);
  }
}
