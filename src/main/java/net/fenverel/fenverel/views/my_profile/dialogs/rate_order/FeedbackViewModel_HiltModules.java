/*
 * Ties FeedbackViewModel into Hilt's view model lookup. KeyModule adds the class's fully qualified
 * name to a set of strings. BindsModule binds the view model into a map of ViewModel keyed by the
 * same string, so both literals must stay equal to the class name.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedbackViewModel_HiltModules {
  private FeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.my_profile.dialogs.rate_order.FeedbackViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.my_profile.dialogs.rate_order.FeedbackViewModel")
    public abstract ViewModel binds(FeedbackViewModel vm);
  }
}
