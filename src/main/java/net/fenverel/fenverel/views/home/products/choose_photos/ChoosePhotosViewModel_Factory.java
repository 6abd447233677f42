/*
 * Builds ChoosePhotosViewModel instances for Dagger. The constructor only stores five providers,
 * and each get() call pulls a value from every provider and hands them to newInstance, which calls
 * the view model constructor. create is the static way to wrap the providers, while newInstance
 * lets a caller pass already-resolved dependencies and skip the providers entirely.
 */
package net.fenverel.fenverel.views.home.products.choose_photos;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.OrdersDao;
import net.fenverel.fenverel.data.local.PhotosDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChoosePhotosViewModel_Factory implements Factory<ChoosePhotosViewModel> {
  // The factory keeps providers rather than values, so each get() resolves its dependencies at
  // that moment instead of once at construction.
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  private final Provider<PhotosDao> photosDaoProvider;

  public ChoosePhotosViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider, Provider<PhotosDao> photosDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.ordersDaoProvider = ordersDaoProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
    this.photosDaoProvider = photosDaoProvider;
  }

  @Override
  public ChoosePhotosViewModel get() {
    // Each provider is queried once per call, in the constructor's parameter order: repo,
    // preferences, orders DAO, order items DAO, photos DAO.
    return newInstance(apiRepoProvider.get(), spProvider.get(), ordersDaoProvider.get(), orderItemsDaoProvider.get(), photosDaoProvider.get());
  }

  public static ChoosePhotosViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider, Provider<PhotosDao> photosDaoProvider) {
    return new ChoosePhotosViewModel_Factory(apiRepoProvider, spProvider, ordersDaoProvider, orderItemsDaoProvider, photosDaoProvider);
  }

  // newInstance adds nothing beyond the constructor call, so the arguments given here reach the
  // view model unchanged.
  public static ChoosePhotosViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrdersDao ordersDao, OrderItemsDao orderItemsDao, PhotosDao photosDao) {
    return new ChoosePhotosViewModel(apiRepo, sp, ordersDao, orderItemsDao, photosDao);
  }
}
