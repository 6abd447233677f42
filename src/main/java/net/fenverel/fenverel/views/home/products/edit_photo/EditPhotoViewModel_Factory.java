/*
 * Builds EditPhotoViewModel instances for the dependency graph. The factory keeps five providers
 * (ApiRepo, SharedPreferences, WorkManager, PhotosDao, OrderItemsDao) and calls none of them while
 * it is being constructed. On get(), it resolves each one and hands the values to newInstance,
 * which calls the ViewModel constructor in the same order.
 */
package net.fenverel.fenverel.views.home.products.edit_photo;

import android.content.SharedPreferences;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.PhotosDao;

public final class EditPhotoViewModel_Factory implements Factory<EditPhotoViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<PhotosDao> photosDaoProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  /**
   * Stores the providers exactly as given, with no null checks. A null provider only fails later,
   * when get() calls it.
   */
  public EditPhotoViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<PhotosDao> photosDaoProvider, Provider<OrderItemsDao> orderItemsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.workManagerProvider = workManagerProvider;
    this.photosDaoProvider = photosDaoProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
  }

  @Override
  public EditPhotoViewModel get() {
    // Every call resolves all five providers afresh and yields a new ViewModel. Swapping any two
    // arguments would break the match with the constructor's parameter order.
    return newInstance(apiRepoProvider.get(), spProvider.get(), workManagerProvider.get(), photosDaoProvider.get(), orderItemsDaoProvider.get());
  }

  /**
   * Static entry point used when wiring the graph; it is equivalent to calling the constructor.
   */
  public static EditPhotoViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<PhotosDao> photosDaoProvider, Provider<OrderItemsDao> orderItemsDaoProvider) {
    return new EditPhotoViewModel_Factory(apiRepoProvider, spProvider, workManagerProvider, photosDaoProvider, orderItemsDaoProvider);
  }

  public static EditPhotoViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      WorkManager workManager, PhotosDao photosDao, OrderItemsDao orderItemsDao) {
    return new EditPhotoViewModel(apiRepo, sp, workManager, photosDao, orderItemsDao);
  }
}
