/*
 * Provides the key string from MyCardsViewModel_HiltModules.KeyModule as a Dagger Factory. One
 * instance, built lazily by the holder class, is returned from every create call. provide throws
 * if the module method yields null.
 */
package net.fenverel.fenverel.views.my_profile.my_cards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyCardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyCardsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyCardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
