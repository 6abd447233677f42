/*
 * Builds CartViewModel instances for Dagger. The constructor stores one Provider per dependency.
 * Each get() call asks every provider for a value and passes the seven results to newInstance,
 * which calls the CartViewModel constructor. create is a static alternative to the constructor,
 * and newInstance can be used directly when the dependencies are already in hand. The factory
 * caches nothing, so whether dependencies are shared between view models depends only on how the
 * providers are scoped.
 */
package net.fenverel.fenverel.views.cart;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CurrentUserDao;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.OrdersDao;
import net.fenverel.fenverel.data.local.PercentsDao;
import net.fenverel.fenverel.data.local.PhotosDao;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  /**
   * Providers are held instead of values, so each dependency is resolved on every get() call
   * rather than when the factory is built.
   */
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  private final Provider<PhotosDao> photosDaoProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  private final Provider<PercentsDao> percentsDaoProvider;

  public CartViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider, Provider<PhotosDao> photosDaoProvider,
      Provider<CurrentUserDao> currentUserDaoProvider, Provider<PercentsDao> percentsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.ordersDaoProvider = ordersDaoProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
    this.photosDaoProvider = photosDaoProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.percentsDaoProvider = percentsDaoProvider;
  }

  @Override
  public CartViewModel get() {
    // Every call builds a new CartViewModel. If any provider throws, the exception leaves get()
    // and no view model is created.
    return newInstance(apiRepoProvider.get(), spProvider.get(), ordersDaoProvider.get(), orderItemsDaoProvider.get(), photosDaoProvider.get(), currentUserDaoProvider.get(), percentsDaoProvider.get());
  }

  /**
   * Same as calling the constructor; the providers are stored as given and are not checked for
   * null.
   */
  public static CartViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider, Provider<PhotosDao> photosDaoProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<PercentsDao> percentsDaoProvider) {
    return new CartViewModel_Factory(apiRepoProvider, spProvider, ordersDaoProvider, orderItemsDaoProvider, photosDaoProvider, currentUserDaoProvider, percentsDaoProvider);
  }

  /**
   * The parameter order mirrors the CartViewModel constructor: apiRepo, sp, ordersDao,
   * orderItemsDao, photosDao, currentUserDao, percentsDao.
   */
  public static CartViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrdersDao ordersDao, OrderItemsDao orderItemsDao, PhotosDao photosDao,
      CurrentUserDao currentUserDao, PercentsDao percentsDao) {
    return new CartViewModel(apiRepo, sp, ordersDao, orderItemsDao, photosDao, currentUserDao, percentsDao);
  }
}
