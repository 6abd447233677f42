/*
 * Builds FacebookPhotosViewModel instances for Dagger from six providers: an API repository,
 * shared preferences, a WorkManager, and DAOs for order items, photo responses and photos. The
 * constructor or create only stores the providers. Each get call asks every provider once and
 * hands the values, in constructor order, to newInstance. newInstance can also be called directly
 * when the dependencies are already in hand.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.facebook;

import android.content.SharedPreferences;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.FacebookPhotosResponsesDao;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.PhotosDao;

/**
 * Holds only providers, so one factory can be reused to build many view models.
 */
public final class FacebookPhotosViewModel_Factory implements Factory<FacebookPhotosViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  private final Provider<FacebookPhotosResponsesDao> facebookPhotosResponsesDaoProvider;

  private final Provider<PhotosDao> photosDaoProvider;

  public FacebookPhotosViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider,
      Provider<FacebookPhotosResponsesDao> facebookPhotosResponsesDaoProvider,
      Provider<PhotosDao> photosDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.workManagerProvider = workManagerProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
    this.facebookPhotosResponsesDaoProvider = facebookPhotosResponsesDaoProvider;
    this.photosDaoProvider = photosDaoProvider;
  }

  @Override
  public FacebookPhotosViewModel get() {
    // Each call yields a new view model. Whether the objects inside it are shared or new follows
    // from each provider's own binding, not from this factory.
    return newInstance(apiRepoProvider.get(), spProvider.get(), workManagerProvider.get(), orderItemsDaoProvider.get(), facebookPhotosResponsesDaoProvider.get(), photosDaoProvider.get());
  }

  public static FacebookPhotosViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider,
      Provider<FacebookPhotosResponsesDao> facebookPhotosResponsesDaoProvider,
      Provider<PhotosDao> photosDaoProvider) {
    return new FacebookPhotosViewModel_Factory(apiRepoProvider, spProvider, workManagerProvider, orderItemsDaoProvider, facebookPhotosResponsesDaoProvider, photosDaoProvider);
  }

  /**
   * The parameter order must mirror the FacebookPhotosViewModel constructor. OrderItemsDao,
   * FacebookPhotosResponsesDao and PhotosDao are distinct types, so a swapped argument fails to
   * compile instead of passing silently.
   */
  public static FacebookPhotosViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      WorkManager workManager, OrderItemsDao orderItemsDao,
      FacebookPhotosResponsesDao facebookPhotosResponsesDao, PhotosDao photosDao) {
    return new FacebookPhotosViewModel(apiRepo, sp, workManager, orderItemsDao, facebookPhotosResponsesDao, photosDao);
  }
}
