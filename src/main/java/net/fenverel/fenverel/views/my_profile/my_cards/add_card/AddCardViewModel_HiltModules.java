/*
 * Registers AddCardViewModel with Dagger under its fully qualified class name. KeyModule adds that
 * name to a set of strings, and BindsModule maps the same name to the view model as a ViewModel,
 * so the two strings must stay identical.
 */
package net.fenverel.fenverel.views.my_profile.my_cards.add_card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddCardViewModel_HiltModules {
  private AddCardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.my_profile.my_cards.add_card.AddCardViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.my_profile.my_cards.add_card.AddCardViewModel")
    public abstract ViewModel binds(AddCardViewModel vm);
  }
}
