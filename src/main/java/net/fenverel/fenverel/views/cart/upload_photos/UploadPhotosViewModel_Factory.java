/*
 * Builds UploadPhotosViewModel instances for Dagger by keeping one Provider for each constructor
 * dependency and resolving them only when an instance is requested. The constructor and create
 * just store the providers. get asks every provider for a value and passes the results to
 * newInstance, which calls the view model constructor directly. The argument order in newInstance
 * must match the constructor's parameter order: API repository, shared preferences, then the DAOs
 * for current user, photos, order items, orders and percents.
 */
package net.fenverel.fenverel.views.cart.upload_photos;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CurrentUserDao;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.OrdersDao;
import net.fenverel.fenverel.data.local.PercentsDao;
import net.fenverel.fenverel.data.local.PhotosDao;

public final class UploadPhotosViewModel_Factory implements Factory<UploadPhotosViewModel> {
  /**
   * Providers are kept instead of resolved values, so no dependency is built until get runs.
   */
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  private final Provider<PhotosDao> photosDaoProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<PercentsDao> percentsDaoProvider;

  /**
   * Stores the seven providers without calling any of them.
   */
  public UploadPhotosViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<PhotosDao> photosDaoProvider, Provider<OrderItemsDao> orderItemsDaoProvider,
      Provider<OrdersDao> ordersDaoProvider, Provider<PercentsDao> percentsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.photosDaoProvider = photosDaoProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
    this.ordersDaoProvider = ordersDaoProvider;
    this.percentsDaoProvider = percentsDaoProvider;
  }

  @Override
  public UploadPhotosViewModel get() {
    // Each call constructs a new view model. Whether the preferences and DAOs handed to it are
    // shared between calls depends on how their providers are scoped.
    return newInstance(apiRepoProvider.get(), spProvider.get(), currentUserDaoProvider.get(), photosDaoProvider.get(), orderItemsDaoProvider.get(), ordersDaoProvider.get(), percentsDaoProvider.get());
  }

  /**
   * Static equivalent of the constructor. Like the constructor, it resolves nothing.
   */
  public static UploadPhotosViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<PhotosDao> photosDaoProvider, Provider<OrderItemsDao> orderItemsDaoProvider,
      Provider<OrdersDao> ordersDaoProvider, Provider<PercentsDao> percentsDaoProvider) {
    return new UploadPhotosViewModel_Factory(apiRepoProvider, spProvider, currentUserDaoProvider, photosDaoProvider, orderItemsDaoProvider, ordersDaoProvider, percentsDaoProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without touching any
   * provider. get delegates here, so both paths construct it the same way.
   */
  public static UploadPhotosViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      CurrentUserDao currentUserDao, PhotosDao photosDao, OrderItemsDao orderItemsDao,
      OrdersDao ordersDao, PercentsDao percentsDao) {
    return new UploadPhotosViewModel(apiRepo, sp, currentUserDao, photosDao, orderItemsDao, ordersDao, percentsDao);
  }
}
