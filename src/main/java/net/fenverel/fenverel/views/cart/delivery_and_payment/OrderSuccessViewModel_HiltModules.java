/*
 * Registers OrderSuccessViewModel with Hilt's ViewModel support. BindsModule adds the instance to
 * a ViewModel map under its fully qualified class name. KeyModule adds that same name to a set of
 * String keys.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderSuccessViewModel_HiltModules {
  private OrderSuccessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key literal must match the string KeyModule returns exactly, or the two registrations
     * no longer refer to the same entry.
     */
    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.cart.delivery_and_payment.OrderSuccessViewModel")
    public abstract ViewModel binds(OrderSuccessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.cart.delivery_and_payment.OrderSuccessViewModel";
    }
  }
}
