/*
 * Registers DeliveryCardViewModel with Dagger. BindsModule places it into a map of ViewModel keyed
 * by its fully qualified class name. KeyModule adds that same name to a set of strings.
 */
package net.fenverel.fenverel.views.cart.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeliveryCardViewModel_HiltModules {
  /**
   * Private constructors on these holders prevent instances of the outer class and of both nested
   * modules.
   */
  private DeliveryCardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the same string that KeyModule returns, so both contributions identify the view
     * model alike.
     */
    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.cart.dialogs.DeliveryCardViewModel")
    public abstract ViewModel binds(DeliveryCardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.cart.dialogs.DeliveryCardViewModel";
    }
  }
}
