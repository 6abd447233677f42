/*
 * Fills the appDatabase and workManager fields of an existing UploadPhotosService, as Dagger's
 * MembersInjector for that type. The two providers are fixed at construction. injectMembers pulls
 * one value from each, database first, and hands it to a static setter.
 */
package net.fenverel.fenverel.services;

import androidx.work.WorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.fenverel.fenverel.data.local.AppDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UploadPhotosService_MembersInjector implements MembersInjector<UploadPhotosService> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  public UploadPhotosService_MembersInjector(Provider<AppDatabase> appDatabaseProvider,
      Provider<WorkManager> workManagerProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<UploadPhotosService> create(
      Provider<AppDatabase> appDatabaseProvider, Provider<WorkManager> workManagerProvider) {
    return new UploadPhotosService_MembersInjector(appDatabaseProvider, workManagerProvider);
  }

  // Each call asks both providers again, so whether two services share the same database or
  // WorkManager object depends on how those providers are scoped.
  @Override
  public void injectMembers(UploadPhotosService instance) {
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  // Writes the field directly, so UploadPhotosService must keep appDatabase and workManager
  // assignable from this package, and neither field may be final.
  public static void injectAppDatabase(UploadPhotosService instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectWorkManager(UploadPhotosService instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
