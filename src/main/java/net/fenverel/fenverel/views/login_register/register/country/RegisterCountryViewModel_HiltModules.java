/*
 * Registers RegisterCountryViewModel with Hilt. BindsModule puts the instance into a ViewModel map
 * keyed by its fully qualified class name. KeyModule adds the same name to a set of strings, so
 * the two entries line up by key.
 */
package net.fenverel.fenverel.views.login_register.register.country;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterCountryViewModel_HiltModules {
  private RegisterCountryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.login_register.register.country.RegisterCountryViewModel")
    public abstract ViewModel binds(RegisterCountryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds, because the map entry and this set entry
      // are tied together only by this string.
      return "net.fenverel.fenverel.views.login_register.register.country.RegisterCountryViewModel";
    }
  }
}
