/*
 * Registers ThanksForRatingViewModel for Hilt's view model lookup through two Dagger modules.
 * KeyModule adds its fully qualified class name to a set of strings. BindsModule binds the view
 * model as a ViewModel into a map under that identical string, so both literals must keep matching
 * the class name.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThanksForRatingViewModel_HiltModules {
  private ThanksForRatingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.my_profile.dialogs.rate_order.ThanksForRatingViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.my_profile.dialogs.rate_order.ThanksForRatingViewModel")
    public abstract ViewModel binds(ThanksForRatingViewModel vm);
  }
}
