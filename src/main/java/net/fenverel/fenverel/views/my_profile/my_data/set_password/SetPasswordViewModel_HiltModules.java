/*
 * Registers SetPasswordViewModel with Hilt's ViewModel lookup: KeyModule contributes its class
 * name to a string set, and BindsModule maps that same name to the ViewModel.
 */
package net.fenverel.fenverel.views.my_profile.my_data.set_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetPasswordViewModel_HiltModules {
  private SetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same text as the StringKey in BindsModule, so the two entries pair up.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.my_profile.my_data.set_password.SetPasswordViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body: Dagger takes SetPasswordViewModel from its own binding and stores it in the map as
     * ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.my_profile.my_data.set_password.SetPasswordViewModel")
    public abstract ViewModel binds(SetPasswordViewModel vm);
  }
}
