/*
 * Creates OrderDetailsViewModel objects on request for Dagger. The constructor only stores
 * providers for ApiRepo, SharedPreferences and PayingMethodsDao. Each get() asks all three for a
 * value and hands them to newInstance, which calls the view model constructor in that order. The
 * providers' scoping decides whether those dependencies are shared between calls.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.order_details;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.PayingMethodsDao;

public final class OrderDetailsViewModel_Factory implements Factory<OrderDetailsViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<PayingMethodsDao> payingMethodsDaoProvider;

  public OrderDetailsViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<PayingMethodsDao> payingMethodsDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.payingMethodsDaoProvider = payingMethodsDaoProvider;
  }

  @Override
  public OrderDetailsViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), payingMethodsDaoProvider.get());
  }

  public static OrderDetailsViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<PayingMethodsDao> payingMethodsDaoProvider) {
    return new OrderDetailsViewModel_Factory(apiRepoProvider, spProvider, payingMethodsDaoProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies. It skips the providers and
   * always constructs a new view model.
   */
  public static OrderDetailsViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      PayingMethodsDao payingMethodsDao) {
    return new OrderDetailsViewModel(apiRepo, sp, payingMethodsDao);
  }
}
