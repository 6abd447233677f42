/*
 * Fills three fields of an already created App from three Dagger providers. The constructor, or
 * the static create factory, stores the providers. injectMembers then calls get on each provider
 * in turn (API, database, preferences) and passes each value to a matching static setter. The
 * setters can also be called directly with ready values.
 */
package net.fenverel.fenverel;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.fenverel.fenverel.data.api.ApiInterface;
import net.fenverel.fenverel.data.local.AppDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SharedPreferences> spProvider;

  public App_MembersInjector(Provider<ApiInterface> apiInterfaceProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<SharedPreferences> spProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<App> create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<SharedPreferences> spProvider) {
    return new App_MembersInjector(apiInterfaceProvider, appDatabaseProvider, spProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // get is called again on every injectMembers call, so the provider decides whether each App
    // receives a shared or a new instance.
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectSp(instance, spProvider.get());
  }

  // Assigns the field directly, so App's field must be visible within this package. A null
  // argument is stored as it is.
  public static void injectApiInterface(App instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectAppDatabase(App instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectSp(App instance, SharedPreferences sp) {
    instance.sp = sp;
  }
}
