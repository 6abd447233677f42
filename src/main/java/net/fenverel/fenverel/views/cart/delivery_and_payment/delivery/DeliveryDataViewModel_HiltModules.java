/*
 * Registers DeliveryDataViewModel with Dagger in two ways. BindsModule puts the view model into a
 * map of ViewModel keyed by its fully qualified class name. KeyModule adds that same name to a set
 * of strings.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment.delivery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeliveryDataViewModel_HiltModules {
  /**
   * Private constructors here and in both nested modules stop these holder classes from being
   * instantiated.
   */
  private DeliveryDataViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string is identical to the one KeyModule returns, so the map entry and the set
     * entry name the view model the same way.
     */
    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.cart.delivery_and_payment.delivery.DeliveryDataViewModel")
    public abstract ViewModel binds(DeliveryDataViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.cart.delivery_and_payment.delivery.DeliveryDataViewModel";
    }
  }
}
