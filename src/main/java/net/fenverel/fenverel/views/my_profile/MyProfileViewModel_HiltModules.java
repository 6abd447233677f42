/*
 * Registers MyProfileViewModel for Hilt's view-model lookup. BindsModule puts the instance into a
 * map keyed by the class's fully qualified name, and KeyModule adds that same name to a set of
 * keys.
 */
package net.fenverel.fenverel.views.my_profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyProfileViewModel_HiltModules {
  private MyProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.my_profile.MyProfileViewModel")
    public abstract ViewModel binds(MyProfileViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey string in BindsModule so the key and the map entry match.
      return "net.fenverel.fenverel.views.my_profile.MyProfileViewModel";
    }
  }
}
