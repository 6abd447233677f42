/*
 * Supplies CountriesRVA instances for Dagger, each given a Kotlin no-argument callback returning
 * Unit. Every get() reads the stored provider and passes the callback through newInstance to the
 * constructor.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CountriesRVA_Factory implements Factory<CountriesRVA> {
  // Function0 takes no arguments, so the callback itself carries no selected value.
  private final Provider<Function0<Unit>> onCountrySelectedProvider;

  public CountriesRVA_Factory(Provider<Function0<Unit>> onCountrySelectedProvider) {
    this.onCountrySelectedProvider = onCountrySelectedProvider;
  }

  @Override
  public CountriesRVA get() {
    return newInstance(onCountrySelectedProvider.get());
  }

  public static CountriesRVA_Factory create(
      Provider<Function0<Unit>> onCountrySelectedProvider) {
    return new CountriesRVA_Factory(onCountrySelectedProvider);
  }

  public static CountriesRVA newInstance(Function0<Unit> onCountrySelected) {
    return new CountriesRVA(onCountrySelected);
  }
}
