/*
 * Supplies WebHeaderViewModel's key string to Dagger through one shared factory instance, held in
 * a nested class that is loaded on first use.
 */
package net.fenverel.fenverel.views.web;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebHeaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebHeaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, because a @Provides method
    // may not return null unless it is marked nullable.
    return Preconditions.checkNotNullFromProvides(WebHeaderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WebHeaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebHeaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
