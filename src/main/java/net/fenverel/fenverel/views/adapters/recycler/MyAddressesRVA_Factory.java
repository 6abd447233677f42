/*
 * Supplies MyAddressesRVA instances for Dagger from two providers: an integer type and a Kotlin
 * callback that receives a View and an Address and returns Unit. Each get() reads both providers
 * and passes the values through newInstance to the MyAddressesRVA constructor.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import android.view.View;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.fenverel.fenverel.models.Address;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MyAddressesRVA_Factory implements Factory<MyAddressesRVA> {
  private final Provider<Integer> typeProvider;

  private final Provider<Function2<? super View, ? super Address, Unit>> onSelectedProvider;

  public MyAddressesRVA_Factory(Provider<Integer> typeProvider,
      Provider<Function2<? super View, ? super Address, Unit>> onSelectedProvider) {
    this.typeProvider = typeProvider;
    this.onSelectedProvider = onSelectedProvider;
  }

  @Override
  public MyAddressesRVA get() {
    return newInstance(typeProvider.get(), onSelectedProvider.get());
  }

  public static MyAddressesRVA_Factory create(Provider<Integer> typeProvider,
      Provider<Function2<? super View, ? super Address, Unit>> onSelectedProvider) {
    return new MyAddressesRVA_Factory(typeProvider, onSelectedProvider);
  }

  // type is unboxed from the provider's Integer when passed here, so a null from typeProvider
  // throws a NullPointerException before the constructor runs.
  public static MyAddressesRVA newInstance(int type,
      Function2<? super View, ? super Address, Unit> onSelected) {
    return new MyAddressesRVA(type, onSelected);
  }
}
