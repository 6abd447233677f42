/*
 * Builds InstagramPhotosViewModel from six dependencies that are held as providers, so no
 * dependency is resolved until a view model is requested. get pulls one value from every provider
 * and passes them to newInstance, which is the only place that calls the view model constructor.
 * create is a static shortcut for the constructor. Argument order matters: the constructor takes
 * the repository, the preferences and the work manager, then the order-items, Instagram-responses
 * and photos DAOs, and newInstance passes them in that order.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.instagram;

import android.content.SharedPreferences;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.InstagramPhotosResponsesDao;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.PhotosDao;

public final class InstagramPhotosViewModel_Factory implements Factory<InstagramPhotosViewModel> {
  /**
   * Providers are stored rather than values, so nothing is resolved before get runs.
   */
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  private final Provider<InstagramPhotosResponsesDao> instagramPhotosResponsesDaoProvider;

  private final Provider<PhotosDao> photosDaoProvider;

  public InstagramPhotosViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider,
      Provider<InstagramPhotosResponsesDao> instagramPhotosResponsesDaoProvider,
      Provider<PhotosDao> photosDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.workManagerProvider = workManagerProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
    this.instagramPhotosResponsesDaoProvider = instagramPhotosResponsesDaoProvider;
    this.photosDaoProvider = photosDaoProvider;
  }

  @Override
  public InstagramPhotosViewModel get() {
    // Each call asks every provider again, in constructor-argument order; whether the results are
    // new or shared objects depends on how each provider is bound.
    return newInstance(apiRepoProvider.get(), spProvider.get(), workManagerProvider.get(), orderItemsDaoProvider.get(), instagramPhotosResponsesDaoProvider.get(), photosDaoProvider.get());
  }

  public static InstagramPhotosViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider,
      Provider<InstagramPhotosResponsesDao> instagramPhotosResponsesDaoProvider,
      Provider<PhotosDao> photosDaoProvider) {
    return new InstagramPhotosViewModel_Factory(apiRepoProvider, spProvider, workManagerProvider, orderItemsDaoProvider, instagramPhotosResponsesDaoProvider, photosDaoProvider);
  }

  public static InstagramPhotosViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      WorkManager workManager, OrderItemsDao orderItemsDao,
      InstagramPhotosResponsesDao instagramPhotosResponsesDao, PhotosDao photosDao) {
    // Can be called directly with ready-made dependencies, without any providers.
    return new InstagramPhotosViewModel(apiRepo, sp, workManager, orderItemsDao, instagramPhotosResponsesDao, photosDao);
  }
}
