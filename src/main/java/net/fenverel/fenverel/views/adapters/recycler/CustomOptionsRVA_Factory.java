/*
 * Supplies CustomOptionsRVA instances, which take no constructor arguments.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CustomOptionsRVA_Factory implements Factory<CustomOptionsRVA> {
  @Override
  public CustomOptionsRVA get() {
    return newInstance();
  }

  public static CustomOptionsRVA_Factory create() {
    // Every call returns the same shared factory, created the first time InstanceHolder is
    // touched; get() still builds a new adapter each time.
    return InstanceHolder.INSTANCE;
  }

  public static CustomOptionsRVA newInstance() {
    return new CustomOptionsRVA();
  }

  private static final class InstanceHolder {
    private static final CustomOptionsRVA_Factory INSTANCE = new CustomOptionsRVA_Factory();
  }
}
