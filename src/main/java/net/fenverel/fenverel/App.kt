package net.fenverel.fenverel

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import net.fenverel.fenverel.data.api.ApiInterface
import net.fenverel.fenverel.data.local.AppDatabase
import net.fenverel.fenverel.workers.MyWorkerFactory
import timber.log.Timber

/**
 * The application: Hilt's root, and WorkManager's configuration, whose workers are made by
 * [MyWorkerFactory] with the injected API, preferences and database. [res] lets code without a
 * context (ApiRepo) read string resources.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var apiInterface: ApiInterface

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var sp: SharedPreferences

    override fun onCreate() {
        super.onCreate()
        res = resources
        if (BuildConfig.DEBUG) Timber.plant(Timber.DebugTree())
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(MyWorkerFactory(apiInterface, sp, appDatabase))
            .build()

    companion object {
        lateinit var res: Resources
    }
}
