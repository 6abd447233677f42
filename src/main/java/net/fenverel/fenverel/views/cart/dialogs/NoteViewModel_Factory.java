/*
 * Builds NoteViewModel instances for Dagger from providers of the API repository, the
 * SharedPreferences and the orders DAO. get() reads one value from each provider and hands them
 * through newInstance to the constructor. create() wraps a set of providers in a new factory.
 * newInstance() builds the view model from dependencies the caller already holds, without any
 * providers.
 */
package net.fenverel.fenverel.views.cart.dialogs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.OrdersDao;

public final class NoteViewModel_Factory implements Factory<NoteViewModel> {
  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  public NoteViewModel_Factory(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.ordersDaoProvider = ordersDaoProvider;
  }

  /**
   * Each call yields a new view model and re-queries every provider, so any sharing of
   * dependencies comes from the providers' scoping.
   */
  @Override
  public NoteViewModel get() {
    return newInstance(apiRepoProvider.get(), spProvider.get(), ordersDaoProvider.get());
  }

  public static NoteViewModel_Factory create(Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider) {
    return new NoteViewModel_Factory(apiRepoProvider, spProvider, ordersDaoProvider);
  }

  /**
   * Argument order matches the NoteViewModel constructor, which get() depends on.
   */
  public static NoteViewModel newInstance(ApiRepo apiRepo, SharedPreferences sp,
      OrdersDao ordersDao) {
    return new NoteViewModel(apiRepo, sp, ordersDao);
  }
}
