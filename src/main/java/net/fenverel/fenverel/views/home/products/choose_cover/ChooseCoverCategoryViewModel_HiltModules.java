/*
 * Registers ChooseCoverCategoryViewModel for Hilt with two Dagger modules: BindsModule maps its
 * fully qualified class name to the ViewModel, and KeyModule contributes the same name to a set of
 * strings.
 */
package net.fenverel.fenverel.views.home.products.choose_cover;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseCoverCategoryViewModel_HiltModules {
  private ChooseCoverCategoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.fenverel.fenverel.views.home.products.choose_cover.ChooseCoverCategoryViewModel")
    public abstract ViewModel binds(ChooseCoverCategoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.fenverel.fenverel.views.home.products.choose_cover.ChooseCoverCategoryViewModel";
    }
  }
}
