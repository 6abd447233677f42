/*
 * Supplies CoversRVA instances for Dagger, each given a Kotlin callback that receives a Cover and
 * returns Unit. Every get() reads the stored provider and passes the callback through newInstance
 * to the CoversRVA constructor.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.fenverel.fenverel.models.Cover;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CoversRVA_Factory implements Factory<CoversRVA> {
  // The ? super Cover bound admits a callback declared for any supertype of Cover.
  private final Provider<Function1<? super Cover, Unit>> onCoverSelectedProvider;

  public CoversRVA_Factory(Provider<Function1<? super Cover, Unit>> onCoverSelectedProvider) {
    this.onCoverSelectedProvider = onCoverSelectedProvider;
  }

  @Override
  public CoversRVA get() {
    return newInstance(onCoverSelectedProvider.get());
  }

  public static CoversRVA_Factory create(
      Provider<Function1<? super Cover, Unit>> onCoverSelectedProvider) {
    return new CoversRVA_Factory(onCoverSelectedProvider);
  }

  public static CoversRVA newInstance(Function1<? super Cover, Unit> onCoverSelected) {
    return new CoversRVA(onCoverSelected);
  }
}
