/*
 * Supplies the EditPhotoViewModel key string as a Factory. get() and provide() both return
 * KeyModule.provide() after a non-null check, and create() hands out one shared instance.
 */
package net.fenverel.fenverel.views.home.products.edit_photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditPhotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. Here the
    // module returns a constant, so the check passes.
    return Preconditions.checkNotNullFromProvides(EditPhotoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this once, through class initialization, on the first call to create().
     */
    private static final EditPhotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditPhotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
