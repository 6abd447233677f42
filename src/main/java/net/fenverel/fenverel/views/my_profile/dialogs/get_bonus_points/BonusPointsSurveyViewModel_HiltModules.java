/*
 * Makes BonusPointsSurveyViewModel known to Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class's fully qualified name to a set of strings. BindsModule puts the view
 * model into a map of ViewModel under that same string, so both literals must match the class name
 * exactly.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BonusPointsSurveyViewModel_HiltModules {
  private BonusPointsSurveyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points.BonusPointsSurveyViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points.BonusPointsSurveyViewModel")
    public abstract ViewModel binds(BonusPointsSurveyViewModel vm);
  }
}
