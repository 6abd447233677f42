/*
 * Creates FeedbackViewModel objects on request for Dagger. It keeps providers for ApiRepo,
 * SharedPreferences and OrderRatingsDao. get() takes one value from each and passes them to
 * newInstance, which calls the view model constructor with the arguments in that order. How often
 * each provider yields a fresh object depends on its scoping, not on this class.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrderRatingsDao;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrderRatingsDao> orderRatingsDaoProvider;

  public FeedbackViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrderRatingsDao> orderRatingsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.orderRatingsDaoProvider = orderRatingsDaoProvider;
  }

  /**
   * Every call constructs a new FeedbackViewModel, because this factory caches nothing.
   */
  @Override
  public FeedbackViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), orderRatingsDaoProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrderRatingsDao> orderRatingsDaoProvider) {
    return new FeedbackViewModel_Factory(apiRepoProvider, spProvider, orderRatingsDaoProvider);
  }

  public static FeedbackViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrderRatingsDao orderRatingsDao) {
    return new FeedbackViewModel(apiRepo, sp, orderRatingsDao);
  }
}
