/*
 * Creates ChooseCoverCategoryViewModel instances for Dagger from four providers: an ApiRepo,
 * SharedPreferences, an OrderItemsDao and a CoverCategoriesDao. The constructor or create stores
 * the providers once in final fields. Each get call resolves all four and forwards them to
 * newInstance, which calls the ViewModel constructor in that order. Here OrderItemsDao comes
 * before CoverCategoriesDao, unlike the order of the DAO providers in the other ViewModel
 * factories.
 */
package net.fenverel.fenverel.views.home.products.choose_cover;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CoverCategoriesDao;
import net.fenverel.fenverel.data.local.OrderItemsDao;

public final class ChooseCoverCategoryViewModel_Factory implements Factory<ChooseCoverCategoryViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  private final Provider<CoverCategoriesDao> coverCategoriesDaoProvider;

  public ChooseCoverCategoryViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrderItemsDao> orderItemsDaoProvider,
      Provider<CoverCategoriesDao> coverCategoriesDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
    this.coverCategoriesDaoProvider = coverCategoriesDaoProvider;
  }

  /**
   * No instance is cached: each call returns a newly constructed ChooseCoverCategoryViewModel.
   */
  @Override
  public ChooseCoverCategoryViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), orderItemsDaoProvider.get(), coverCategoriesDaoProvider.get());
  }

  public static ChooseCoverCategoryViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrderItemsDao> orderItemsDaoProvider,
      Provider<CoverCategoriesDao> coverCategoriesDaoProvider) {
    return new ChooseCoverCategoryViewModel_Factory(apiRepoProvider, spProvider, orderItemsDaoProvider, coverCategoriesDaoProvider);
  }

  /**
   * Callable directly with concrete dependencies; the argument order must match the ViewModel
   * constructor.
   */
  public static ChooseCoverCategoryViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrderItemsDao orderItemsDao, CoverCategoriesDao coverCategoriesDao) {
    return new ChooseCoverCategoryViewModel(apiRepo, sp, orderItemsDao, coverCategoriesDao);
  }
}
