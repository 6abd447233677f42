/*
 * Supplies MyCardsRVA instances for Dagger from two providers: an integer type and a Kotlin
 * callback that receives a View and a Card and returns Unit. Each get() reads both providers in
 * that order and passes the values through newInstance to the MyCardsRVA constructor.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import android.view.View;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.fenverel.fenverel.models.Card;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MyCardsRVA_Factory implements Factory<MyCardsRVA> {
  private final Provider<Integer> typeProvider;

  private final Provider<Function2<? super View, ? super Card, Unit>> onSelectedProvider;

  public MyCardsRVA_Factory(Provider<Integer> typeProvider,
      Provider<Function2<? super View, ? super Card, Unit>> onSelectedProvider) {
    this.typeProvider = typeProvider;
    this.onSelectedProvider = onSelectedProvider;
  }

  @Override
  public MyCardsRVA get() {
    return newInstance(typeProvider.get(), onSelectedProvider.get());
  }

  public static MyCardsRVA_Factory create(Provider<Integer> typeProvider,
      Provider<Function2<? super View, ? super Card, Unit>> onSelectedProvider) {
    return new MyCardsRVA_Factory(typeProvider, onSelectedProvider);
  }

  // type is unboxed from the provider's Integer, so a null value throws a NullPointerException
  // here.
  public static MyCardsRVA newInstance(int type,
      Function2<? super View, ? super Card, Unit> onSelected) {
    return new MyCardsRVA(type, onSelected);
  }
}
