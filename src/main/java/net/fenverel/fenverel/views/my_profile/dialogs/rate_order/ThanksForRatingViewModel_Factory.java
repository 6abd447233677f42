/*
 * Creates ThanksForRatingViewModel objects on request for Dagger. The constructor only stores
 * providers for ApiRepo, SharedPreferences and OrderRatingsDao. Each get() pulls one value from
 * every provider and passes them to newInstance, which calls the view model constructor in that
 * same order. Whether successive view models share those dependencies is decided by each
 * provider's scoping.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrderRatingsDao;

public final class ThanksForRatingViewModel_Factory implements Factory<ThanksForRatingViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrderRatingsDao> orderRatingsDaoProvider;

  public ThanksForRatingViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrderRatingsDao> orderRatingsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.orderRatingsDaoProvider = orderRatingsDaoProvider;
  }

  @Override
  public ThanksForRatingViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), orderRatingsDaoProvider.get());
  }

  public static ThanksForRatingViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrderRatingsDao> orderRatingsDaoProvider) {
    return new ThanksForRatingViewModel_Factory(apiRepoProvider, spProvider, orderRatingsDaoProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. It bypasses the providers and
   * constructs a new view model each time.
   */
  public static ThanksForRatingViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrderRatingsDao orderRatingsDao) {
    return new ThanksForRatingViewModel(apiRepo, sp, orderRatingsDao);
  }
}
