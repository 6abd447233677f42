/*
 * Registers ResetPasswordViewModel with Dagger in two places. BindsModule puts it into a ViewModel
 * map under its fully qualified class name, and KeyModule contributes the same name to a set of
 * strings.
 */
package net.fenverel.fenverel.views.login_register.login.reset_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPasswordViewModel_HiltModules {
  private ResetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.login_register.login.reset_password.ResetPasswordViewModel")
    public abstract ViewModel binds(ResetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this identical to the StringKey in BindsModule; neither literal updates if the class
      // is renamed.
      return "net.fenverel.fenverel.views.login_register.login.reset_password.ResetPasswordViewModel";
    }
  }
}
