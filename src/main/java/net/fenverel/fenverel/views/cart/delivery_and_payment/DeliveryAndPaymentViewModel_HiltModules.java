/*
 * Registers DeliveryAndPaymentViewModel with Hilt's ViewModel support through two Dagger modules.
 * BindsModule maps the view model's fully qualified class name to the instance, typed as
 * ViewModel. KeyModule contributes that same name to a set of String keys.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeliveryAndPaymentViewModel_HiltModules {
  private DeliveryAndPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey literal must stay identical to the string KeyModule returns. Renaming or
     * moving the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.cart.delivery_and_payment.DeliveryAndPaymentViewModel")
    public abstract ViewModel binds(DeliveryAndPaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.cart.delivery_and_payment.DeliveryAndPaymentViewModel";
    }
  }
}
