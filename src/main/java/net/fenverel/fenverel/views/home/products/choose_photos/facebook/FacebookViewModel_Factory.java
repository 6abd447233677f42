/*
 * Builds FacebookViewModel instances for Dagger from five providers: an API repository, shared
 * preferences, a WorkManager, an order-items DAO and a photos DAO. The constructor or create only
 * keeps the providers. Each get call pulls one value from every provider and passes them to
 * newInstance in constructor order. newInstance also serves callers that already hold the
 * dependencies.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.facebook;

import android.content.SharedPreferences;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.PhotosDao;

public final class FacebookViewModel_Factory implements Factory<FacebookViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  private final Provider<PhotosDao> photosDaoProvider;

  public FacebookViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider, Provider<PhotosDao> photosDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.workManagerProvider = workManagerProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
    this.photosDaoProvider = photosDaoProvider;
  }

  @Override
  public FacebookViewModel get() {
    // Every call constructs a separate view model. Whether the dependencies are shared across view
    // models depends on how each provider is bound.
    return newInstance(apiRepoProvider.get(), spProvider.get(), workManagerProvider.get(), orderItemsDaoProvider.get(), photosDaoProvider.get());
  }

  public static FacebookViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<OrderItemsDao> orderItemsDaoProvider, Provider<PhotosDao> photosDaoProvider) {
    return new FacebookViewModel_Factory(apiRepoProvider, spProvider, workManagerProvider, orderItemsDaoProvider, photosDaoProvider);
  }

  /**
   * The arguments go straight to the FacebookViewModel constructor in the same order, with no
   * checks.
   */
  public static FacebookViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      WorkManager workManager, OrderItemsDao orderItemsDao, PhotosDao photosDao) {
    return new FacebookViewModel(apiRepo, sp, workManager, orderItemsDao, photosDao);
  }
}
