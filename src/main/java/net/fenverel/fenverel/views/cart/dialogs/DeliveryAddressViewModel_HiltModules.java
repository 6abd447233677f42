/*
 * Registers DeliveryAddressViewModel with Dagger. BindsModule binds it into a map of ViewModel
 * under its fully qualified class name. KeyModule contributes that identical name to a set of
 * strings.
 */
package net.fenverel.fenverel.views.cart.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeliveryAddressViewModel_HiltModules {
  /**
   * Private constructors on the outer class and both nested modules keep them from being
   * instantiated.
   */
  private DeliveryAddressViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key matches the string KeyModule provides, so the map and the set refer to the view
     * model by the same name.
     */
    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.cart.dialogs.DeliveryAddressViewModel")
    public abstract ViewModel binds(DeliveryAddressViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.cart.dialogs.DeliveryAddressViewModel";
    }
  }
}
