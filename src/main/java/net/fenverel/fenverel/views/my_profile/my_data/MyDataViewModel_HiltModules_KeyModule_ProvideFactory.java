/*
 * Hands the MyDataViewModel key string to Dagger through a single factory instance, which the
 * nested holder class creates on the first call to create().
 */
package net.fenverel.fenverel.views.my_profile.my_data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the module returns null, rather than putting null into the key set.
    return Preconditions.checkNotNullFromProvides(MyDataViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
