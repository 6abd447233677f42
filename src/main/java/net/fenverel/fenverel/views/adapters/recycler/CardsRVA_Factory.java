/*
 * Supplies CardsRVA instances for Dagger, each built around an IAddCards parent. get() queries the
 * stored parent provider anew and passes the result through newInstance to the CardsRVA
 * constructor.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.views.my_profile.my_cards.IAddCards;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CardsRVA_Factory implements Factory<CardsRVA> {
  private final Provider<IAddCards> parentProvider;

  public CardsRVA_Factory(Provider<IAddCards> parentProvider) {
    this.parentProvider = parentProvider;
  }

  @Override
  public CardsRVA get() {
    return newInstance(parentProvider.get());
  }

  public static CardsRVA_Factory create(Provider<IAddCards> parentProvider) {
    return new CardsRVA_Factory(parentProvider);
  }

  public static CardsRVA newInstance(IAddCards parent) {
    return new CardsRVA(parent);
  }
}
