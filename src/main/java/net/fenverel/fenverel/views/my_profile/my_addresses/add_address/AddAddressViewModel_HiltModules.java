/*
 * Registers AddAddressViewModel with Hilt in two parts. BindsModule contributes the instance to a
 * ViewModel map under its fully qualified class name, and KeyModule contributes that same name to
 * a string set, so both collections refer to this one view model.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses.add_address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddAddressViewModel_HiltModules {
  private AddAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.my_profile.my_addresses.add_address.AddAddressViewModel")
    public abstract ViewModel binds(AddAddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to stay character for character equal to the StringKey in BindsModule so both entries
      // name the same ViewModel.
      return "net.fenverel.fenverel.views.my_profile.my_addresses.add_address.AddAddressViewModel";
    }
  }
}
