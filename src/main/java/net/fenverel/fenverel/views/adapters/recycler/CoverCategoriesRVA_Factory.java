/*
 * Supplies CoverCategoriesRVA instances for Dagger, each given a Kotlin two-argument callback.
 * get() reads the stored provider anew on every call and passes the callback through newInstance
 * to the CoverCategoriesRVA constructor.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.fenverel.fenverel.models.CoverCategory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CoverCategoriesRVA_Factory implements Factory<CoverCategoriesRVA> {
  // The callback receives a CoverCategory and a Boolean, in that order, and returns Unit; the ?
  // super bounds also admit callbacks declared for supertypes of either argument.
  private final Provider<Function2<? super CoverCategory, ? super Boolean, Unit>> onCoverCategorySelectedProvider;

  public CoverCategoriesRVA_Factory(
      Provider<Function2<? super CoverCategory, ? super Boolean, Unit>> onCoverCategorySelectedProvider) {
    this.onCoverCategorySelectedProvider = onCoverCategorySelectedProvider;
  }

  @Override
  public CoverCategoriesRVA get() {
    return newInstance(onCoverCategorySelectedProvider.get());
  }

  public static CoverCategoriesRVA_Factory create(
      Provider<Function2<? super CoverCategory, ? super Boolean, Unit>> onCoverCategorySelectedProvider) {
    return new CoverCategoriesRVA_Factory(onCoverCategorySelectedProvider);
  }

  public static CoverCategoriesRVA newInstance(
      Function2<? super CoverCategory, ? super Boolean, Unit> onCoverCategorySelected) {
    return new CoverCategoriesRVA(onCoverCategorySelected);
  }
}
