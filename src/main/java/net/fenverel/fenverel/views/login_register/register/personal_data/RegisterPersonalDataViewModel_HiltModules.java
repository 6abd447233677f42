/*
 * Registers RegisterPersonalDataViewModel with Hilt. BindsModule puts the instance into a
 * ViewModel map keyed by its fully qualified class name. KeyModule contributes the same name to a
 * set of strings, so both entries identify the one view model.
 */
package net.fenverel.fenverel.views.login_register.register.personal_data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterPersonalDataViewModel_HiltModules {
  private RegisterPersonalDataViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.login_register.register.personal_data.RegisterPersonalDataViewModel")
    public abstract ViewModel binds(RegisterPersonalDataViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds; renaming or moving the class
      // requires changing both strings together.
      return "net.fenverel.fenverel.views.login_register.register.personal_data.RegisterPersonalDataViewModel";
    }
  }
}
