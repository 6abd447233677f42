/*
 * Creates RateOrderViewModel objects on request for Dagger. The constructor stores providers for
 * ApiRepo, SharedPreferences and OrderRatingsDao. get() takes one value from each and forwards
 * them to newInstance, which calls the view model constructor in that argument order. Each
 * provider's scoping, not this class, decides whether calls share those dependencies.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrderRatingsDao;

public final class RateOrderViewModel_Factory implements Factory<RateOrderViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrderRatingsDao> orderRatingsDaoProvider;

  public RateOrderViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrderRatingsDao> orderRatingsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.orderRatingsDaoProvider = orderRatingsDaoProvider;
  }

  @Override
  public RateOrderViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), orderRatingsDaoProvider.get());
  }

  public static RateOrderViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrderRatingsDao> orderRatingsDaoProvider) {
    return new RateOrderViewModel_Factory(apiRepoProvider, spProvider, orderRatingsDaoProvider);
  }

  /**
   * Static path for callers that hold the dependencies directly. Like get(), it builds a new view
   * model on every call.
   */
  public static RateOrderViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrderRatingsDao orderRatingsDao) {
    return new RateOrderViewModel(apiRepo, sp, orderRatingsDao);
  }
}
