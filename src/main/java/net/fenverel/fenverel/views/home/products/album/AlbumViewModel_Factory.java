/*
 * Creates AlbumViewModel instances for Dagger from five providers: an ApiRepo, SharedPreferences,
 * a WorkManager, a PhotosDao and an OrderItemsDao. The providers are fixed at construction, either
 * directly or through the static create, and never replaced. Each get call resolves all five and
 * passes them to newInstance, which calls the AlbumViewModel constructor in the same parameter
 * order, so a change to that constructor means changing both methods.
 */
package net.fenverel.fenverel.views.home.products.album;

import android.content.SharedPreferences;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.PhotosDao;

public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<PhotosDao> photosDaoProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  public AlbumViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<PhotosDao> photosDaoProvider, Provider<OrderItemsDao> orderItemsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.workManagerProvider = workManagerProvider;
    this.photosDaoProvider = photosDaoProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
  }

  /**
   * Builds a new AlbumViewModel on every call; the providers are asked in field order, so one that
   * throws stops the later ones from being asked.
   */
  @Override
  public AlbumViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), workManagerProvider.get(), photosDaoProvider.get(), orderItemsDaoProvider.get());
  }

  public static AlbumViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<PhotosDao> photosDaoProvider, Provider<OrderItemsDao> orderItemsDaoProvider) {
    return new AlbumViewModel_Factory(apiRepoProvider, spProvider, workManagerProvider, photosDaoProvider, orderItemsDaoProvider);
  }

  public static AlbumViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      WorkManager workManager, PhotosDao photosDao, OrderItemsDao orderItemsDao) {
    return new AlbumViewModel(apiRepo, sp, workManager, photosDao, orderItemsDao);
  }
}
