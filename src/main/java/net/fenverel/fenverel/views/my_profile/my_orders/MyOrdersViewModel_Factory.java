/*
 * Builds MyOrdersViewModel instances for Dagger from five providers: ApiRepo, SharedPreferences,
 * CurrentUserDao, OrderRatingsDao and OrdersDao. The constructor only stores them. get() reads
 * every provider on each call and forwards the results to newInstance, which calls the ViewModel
 * constructor, so each request gets a new ViewModel built from freshly resolved dependencies.
 */
package net.fenverel.fenverel.views.my_profile.my_orders;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.CurrentUserDao;
import net.fenverel.fenverel.data.local.OrderRatingsDao;
import net.fenverel.fenverel.data.local.OrdersDao;

public final class MyOrdersViewModel_Factory implements Factory<MyOrdersViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  private final Provider<OrderRatingsDao> orderRatingsDaoProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  public MyOrdersViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<OrderRatingsDao> orderRatingsDaoProvider, Provider<OrdersDao> ordersDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.orderRatingsDaoProvider = orderRatingsDaoProvider;
    this.ordersDaoProvider = ordersDaoProvider;
  }

  /**
   * Resolves the providers in constructor order and builds one new ViewModel per call; nothing is
   * cached between calls.
   */
  @Override
  public MyOrdersViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), currentUserDaoProvider.get(), orderRatingsDaoProvider.get(), ordersDaoProvider.get());
  }

  /**
   * Static entry point that wraps all five providers without resolving any of them.
   */
  public static MyOrdersViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<OrderRatingsDao> orderRatingsDaoProvider, Provider<OrdersDao> ordersDaoProvider) {
    return new MyOrdersViewModel_Factory(apiRepoProvider, spProvider, currentUserDaoProvider, orderRatingsDaoProvider, ordersDaoProvider);
  }

  /**
   * Parameters follow the ViewModel constructor's order exactly: apiRepo, sp, currentUserDao,
   * orderRatingsDao, ordersDao. Each has a distinct type, so a mismatch would not compile.
   */
  public static MyOrdersViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      CurrentUserDao currentUserDao, OrderRatingsDao orderRatingsDao, OrdersDao ordersDao) {
    return new MyOrdersViewModel(apiRepo, sp, currentUserDao, orderRatingsDao, ordersDao);
  }
}
