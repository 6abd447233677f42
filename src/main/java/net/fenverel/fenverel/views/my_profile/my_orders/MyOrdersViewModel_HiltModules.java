/*
 * Registers MyOrdersViewModel with Hilt's ViewModel lookup: KeyModule adds its class name to a
 * string set, and BindsModule maps the same name to the ViewModel.
 */
package net.fenverel.fenverel.views.my_profile.my_orders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyOrdersViewModel_HiltModules {
  private MyOrdersViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned text equals the StringKey in BindsModule, which is what pairs the two entries.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.my_profile.my_orders.MyOrdersViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; Dagger supplies MyOrdersViewModel from its own binding as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.my_profile.my_orders.MyOrdersViewModel")
    public abstract ViewModel binds(MyOrdersViewModel vm);
  }
}
