/*
 * Builds FacebookAlbumsViewModel instances for Dagger from four providers: an API repository,
 * shared preferences, a WorkManager and an album-responses DAO. The constructor or create only
 * stores the providers. Each get call then asks every provider for a value and passes the values
 * to newInstance in the view model's constructor order.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.facebook;

import android.content.SharedPreferences;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.FacebookAlbumResponsesDao;

public final class FacebookAlbumsViewModel_Factory implements Factory<FacebookAlbumsViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<FacebookAlbumResponsesDao> facebookAlbumResponsesDaoProvider;

  public FacebookAlbumsViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<FacebookAlbumResponsesDao> facebookAlbumResponsesDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.workManagerProvider = workManagerProvider;
    this.facebookAlbumResponsesDaoProvider = facebookAlbumResponsesDaoProvider;
  }

  @Override
  public FacebookAlbumsViewModel get() {
    // Each call builds a new view model and reads every provider again. Whether the dependencies
    // are shared or fresh depends on each provider's own binding, not on this factory.
    return newInstance(apiRepoProvider.get(), spProvider.get(), workManagerProvider.get(), facebookAlbumResponsesDaoProvider.get());
  }

  public static FacebookAlbumsViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<FacebookAlbumResponsesDao> facebookAlbumResponsesDaoProvider) {
    return new FacebookAlbumsViewModel_Factory(apiRepoProvider, spProvider, workManagerProvider, facebookAlbumResponsesDaoProvider);
  }

  /**
   * Skips the providers, so code that already holds the four dependencies can build the view model
   * with the same argument order.
   */
  public static FacebookAlbumsViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      WorkManager workManager, FacebookAlbumResponsesDao facebookAlbumResponsesDao) {
    return new FacebookAlbumsViewModel(apiRepo, sp, workManager, facebookAlbumResponsesDao);
  }
}
