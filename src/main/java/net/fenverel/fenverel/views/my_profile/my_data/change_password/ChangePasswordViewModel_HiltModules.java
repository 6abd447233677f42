/*
 * Registers ChangePasswordViewModel with Hilt's ViewModel lookup in two halves: KeyModule adds its
 * class name to a string set, and BindsModule maps that same string to the ViewModel.
 */
package net.fenverel.fenverel.views.my_profile.my_data.change_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned name equals the StringKey in BindsModule, so both entries pair up.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.my_profile.my_data.change_password.ChangePasswordViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: Dagger takes ChangePasswordViewModel from its own binding and stores it as a
     * plain ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.my_profile.my_data.change_password.ChangePasswordViewModel")
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }
}
