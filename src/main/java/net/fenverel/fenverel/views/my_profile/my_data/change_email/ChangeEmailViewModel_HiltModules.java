/*
 * Registers ChangeEmailViewModel with Dagger under its fully qualified class name. KeyModule adds
 * that name to a set of strings, and BindsModule maps the same name to the view model as a
 * ViewModel. A change to one of the two strings must also be made to the other.
 */
package net.fenverel.fenverel.views.my_profile.my_data.change_email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangeEmailViewModel_HiltModules {
  private ChangeEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.my_profile.my_data.change_email.ChangeEmailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.my_profile.my_data.change_email.ChangeEmailViewModel")
    public abstract ViewModel binds(ChangeEmailViewModel vm);
  }
}
