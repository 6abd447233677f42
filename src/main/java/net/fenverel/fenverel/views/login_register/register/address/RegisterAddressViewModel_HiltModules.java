/*
 * Registers RegisterAddressViewModel with Hilt. BindsModule puts the instance into a ViewModel map
 * keyed by its fully qualified class name. KeyModule contributes the same name to a set of
 * strings, so both entries refer to one view model.
 */
package net.fenverel.fenverel.views.login_register.register.address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterAddressViewModel_HiltModules {
  private RegisterAddressViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.login_register.register.address.RegisterAddressViewModel")
    public abstract ViewModel binds(RegisterAddressViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds, because both multibindings use
      // this string to identify the view model.
      return "net.fenverel.fenverel.views.login_register.register.address.RegisterAddressViewModel";
    }
  }
}
