/*
 * Builds MainViewModel instances for Dagger from nine providers: an API repository, shared
 * preferences, WorkManager, five DAOs and an ExoPlayer. The providers are captured once in the
 * constructor and never replaced. Each get() draws one value from every provider, in constructor
 * order, and passes them through newInstance to the MainViewModel constructor. newInstance can
 * also be called on its own when all nine dependencies are already at hand, bypassing the
 * providers.
 */
package net.fenverel.fenverel.views;

import android.content.SharedPreferences;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CurrentUserDao;
import net.fenverel.fenverel.data.local.InfosDao;
import net.fenverel.fenverel.data.local.OrderItemsDao;
import net.fenverel.fenverel.data.local.OrdersDao;
import net.fenverel.fenverel.data.local.PhotosDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Providers are held instead of values, so each dependency is resolved only when get() runs, not
  // when the factory is built.
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  private final Provider<PhotosDao> photosDaoProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<OrderItemsDao> orderItemsDaoProvider;

  private final Provider<InfosDao> infosDaoProvider;

  private final Provider<ExoPlayer> exoPlayerProvider;

  public MainViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider, Provider<PhotosDao> photosDaoProvider,
      Provider<OrdersDao> ordersDaoProvider, Provider<OrderItemsDao> orderItemsDaoProvider,
      Provider<InfosDao> infosDaoProvider, Provider<ExoPlayer> exoPlayerProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.workManagerProvider = workManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.photosDaoProvider = photosDaoProvider;
    this.ordersDaoProvider = ordersDaoProvider;
    this.orderItemsDaoProvider = orderItemsDaoProvider;
    this.infosDaoProvider = infosDaoProvider;
    this.exoPlayerProvider = exoPlayerProvider;
  }

  // Queries all nine providers on every call and returns a new MainViewModel each time; whether
  // the view models share a DAO or player object depends on each provider's scope.
  @Override
  public MainViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), workManagerProvider.get(), currentUserDaoProvider.get(), photosDaoProvider.get(), ordersDaoProvider.get(), orderItemsDaoProvider.get(), infosDaoProvider.get(), exoPlayerProvider.get());
  }

  // Returns a new factory on every call, because each one captures its own set of providers.
  public static MainViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<WorkManager> workManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider, Provider<PhotosDao> photosDaoProvider,
      Provider<OrdersDao> ordersDaoProvider, Provider<OrderItemsDao> orderItemsDaoProvider,
      Provider<InfosDao> infosDaoProvider, Provider<ExoPlayer> exoPlayerProvider) {
    return new MainViewModel_Factory(apiRepoProvider, spProvider, workManagerProvider, currentUserDaoProvider, photosDaoProvider, ordersDaoProvider, orderItemsDaoProvider, infosDaoProvider, exoPlayerProvider);
  }

  // Arguments are passed straight through in the order the MainViewModel constructor declares
  // them; adding a dependency there means adding a field, constructor parameter, create parameter
  // and get() argument here as well.
  public static MainViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      WorkManager workManager, CurrentUserDao currentUserDao, PhotosDao photosDao,
      OrdersDao ordersDao, OrderItemsDao orderItemsDao, InfosDao infosDao, ExoPlayer exoPlayer) {
    return new MainViewModel(apiRepo, sp, workManager, currentUserDao, photosDao, ordersDao, orderItemsDao, infosDao, exoPlayer);
  }
}
