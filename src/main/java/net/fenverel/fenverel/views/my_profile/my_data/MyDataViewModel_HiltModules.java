/*
 * Registers MyDataViewModel with Dagger under its fully qualified class name. KeyModule adds the
 * name to a set of strings, and BindsModule maps the same name to the view model as a ViewModel,
 * so both strings must match exactly.
 */
package net.fenverel.fenverel.views.my_profile.my_data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyDataViewModel_HiltModules {
  private MyDataViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.my_profile.my_data.MyDataViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.my_profile.my_data.MyDataViewModel")
    public abstract ViewModel binds(MyDataViewModel vm);
  }
}
