/*
 * Builds WebHeaderViewModel instances for Dagger, keeping one provider for each constructor
 * argument. Callers get the factory through create, and each get call pulls one value from every
 * provider and passes them to newInstance. newInstance calls the constructor with the database,
 * API repo, shared preferences and orders DAO, in that order.
 */
package net.fenverel.fenverel.views.web;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiRepo;
import net.fenverel.fenverel.data.local.AppDatabase;
import net.fenverel.fenverel.data.local.OrdersDao;

public final class WebHeaderViewModel_Factory implements Factory<WebHeaderViewModel> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ApiRepo> apiRepoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  public WebHeaderViewModel_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<ApiRepo> apiRepoProvider, Provider<SharedPreferences> spProvider,
      Provider<OrdersDao> ordersDaoProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.apiRepoProvider = apiRepoProvider;
    this.spProvider = spProvider;
    this.ordersDaoProvider = ordersDaoProvider;
  }

  @Override
  public WebHeaderViewModel get() {
    // Queries every provider again on each call, so whether instances are shared depends on the
    // providers' own scopes; this factory caches nothing.
    return newInstance(appDatabaseProvider.get(), apiRepoProvider.get(), spProvider.get(), ordersDaoProvider.get());
  }

  public static WebHeaderViewModel_Factory create(
      Provider<AppDatabase> appDatabaseProvider, Provider<ApiRepo> apiRepoProvider,
      Provider<SharedPreferences> spProvider, Provider<OrdersDao> ordersDaoProvider) {
    return new WebHeaderViewModel_Factory(appDatabaseProvider, apiRepoProvider, spProvider, ordersDaoProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model without any
   * providers.
   */
  public static WebHeaderViewModel newInstance(AppDatabase appDatabase, ApiRepo apiRepo,
      SharedPreferences sp, OrdersDao ordersDao) {
    return new WebHeaderViewModel(appDatabase, apiRepo, sp, ordersDao);
  }
}
