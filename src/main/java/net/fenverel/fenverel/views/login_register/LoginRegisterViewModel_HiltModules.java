/*
 * Registers LoginRegisterViewModel for ViewModel lookup. BindsModule places the ViewModel into a
 * map keyed by its fully qualified class name, and KeyModule adds that same name to a set of keys.
 * Private constructors keep both holders from being instantiated.
 */
package net.fenverel.fenverel.views.login_register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginRegisterViewModel_HiltModules {
  private LoginRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.login_register.LoginRegisterViewModel")
    public abstract ViewModel binds(LoginRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey on binds so that the key set and the map agree.
      return "net.fenverel.fenverel.views.login_register.LoginRegisterViewModel";
    }
  }
}
