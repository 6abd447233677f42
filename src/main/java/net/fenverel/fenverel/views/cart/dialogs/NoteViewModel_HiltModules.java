/*
 * Registers NoteViewModel with Dagger. BindsModule binds it into a map of ViewModel under its
 * fully qualified class name. KeyModule adds the same name to a set of strings.
 */
package net.fenverel.fenverel.views.cart.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NoteViewModel_HiltModules {
  /**
   * Private constructors keep the outer holder and both nested modules from being instantiated.
   */
  private NoteViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key equals the string KeyModule provides, so the map entry and the set entry name the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.cart.dialogs.NoteViewModel")
    public abstract ViewModel binds(NoteViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.cart.dialogs.NoteViewModel";
    }
  }
}
