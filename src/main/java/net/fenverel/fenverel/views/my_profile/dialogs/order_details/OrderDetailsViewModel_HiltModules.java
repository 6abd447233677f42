/*
 * Registers OrderDetailsViewModel for Hilt's view model lookup with two Dagger modules. KeyModule
 * adds its fully qualified class name to a string set. BindsModule binds the view model as a
 * ViewModel into a map under that identical string, so both literals must keep matching the class
 * name.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.order_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderDetailsViewModel_HiltModules {
  private OrderDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.my_profile.dialogs.order_details.OrderDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.my_profile.dialogs.order_details.OrderDetailsViewModel")
    public abstract ViewModel binds(OrderDetailsViewModel vm);
  }
}
