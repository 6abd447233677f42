/*
 * Registers CartViewModel with Hilt's ViewModel support through two Dagger modules. BindsModule
 * adds the instance to a String-keyed map of ViewModels. KeyModule adds the same class-name string
 * to a set of keys.
 */
package net.fenverel.fenverel.views.cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CartViewModel_HiltModules {
  private CartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key is the same literal that KeyModule returns. Changing one without the other puts
     * the two out of step.
     */
    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.cart.CartViewModel")
    public abstract ViewModel binds(CartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.cart.CartViewModel";
    }
  }
}
