/*
 * Builds GalleryViewModel instances for Dagger from four providers. The constructor stores them,
 * and each get() call takes one value from each provider and passes them to newInstance, which
 * calls the view model constructor. Unlike the photo-choosing factory, no orders DAO is involved.
 */
package net.fenverel.fenverel.views.home.products.choose_photos;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.PhotosDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  // Providers are stored instead of values, so dependencies are resolved afresh on every get().
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  private final Provider<PhotosDao> photosDaoProvider;

  public GalleryViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrderItemsDao> orderItemsDaoProvider,
      Provider<PhotosDao> photosDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
    this.photosDaoProvider = photosDaoProvider;
  }

  @Override
  public GalleryViewModel get() {
    // The argument order follows the constructor: repo, preferences, order items DAO, photos DAO.
    return newInstance(apiRepoProvider.get(), spProvider.get(), orderItemsDaoProvider.get(), photosDaoProvider.get());
  }

  public static GalleryViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrderItemsDao> orderItemsDaoProvider,
      Provider<PhotosDao> photosDaoProvider) {
    return new GalleryViewModel_Factory(apiRepoProvider, spProvider, orderItemsDaoProvider, photosDaoProvider);
  }

  // newInstance is a direct constructor call for callers that already hold all four dependencies.
  public static GalleryViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrderItemsDao orderItemsDao, PhotosDao photosDao) {
    return new GalleryViewModel(apiRepo, sp, orderItemsDao, photosDao);
  }
}
