/*
 * Supplies CategoriesRVA instances for Dagger, each given a Kotlin one-argument callback that
 * receives a Category and returns Unit. get() reads the stored callback provider anew on every
 * call and passes the callback through newInstance to the CategoriesRVA constructor.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.fenverel.fenverel.models.Category;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CategoriesRVA_Factory implements Factory<CategoriesRVA> {
  // The ? super Category bound lets a callback written for any supertype of Category, such as one
  // taking Any, be supplied.
  private final Provider<Function1<? super Category, Unit>> onCategorySelectedProvider;

  public CategoriesRVA_Factory(
      Provider<Function1<? super Category, Unit>> onCategorySelectedProvider) {
    this.onCategorySelectedProvider = onCategorySelectedProvider;
  }

  @Override
  public CategoriesRVA get() {
    return newInstance(onCategorySelectedProvider.get());
  }

  public static CategoriesRVA_Factory create(
      Provider<Function1<? super Category, Unit>> onCategorySelectedProvider) {
    return new CategoriesRVA_Factory(onCategorySelectedProvider);
  }

  public static CategoriesRVA newInstance(
      Function1<? super Category, Unit> onCategorySelected) {
    return new CategoriesRVA(onCategorySelected);
  }
}
