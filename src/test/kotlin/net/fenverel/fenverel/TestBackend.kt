package net.fenverel.fenverel

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.TestDriver
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/**
 * Starts the backend stand-in (stubs/backend) once per test JVM and points every host the app
 * reaches at it through the app's host settings (misc/Hosts).
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { s ->
            val root = s.rootUrl().trimEnd('/')
            mapOf(
                "api.photobook.example" to root,
                "www.google.com" to root,
                "www.googleapis.com" to "$root/google",
                "photoslibrary.googleapis.com" to "$root/google/photos",
                "graph.instagram.com" to "$root/instagram/graph",
                "api.photoapp.example" to root,
                "prod.shop.example" to "$root/web",
                "prod.bookapp.example" to "$root/web",
                "prod.app.example" to "$root/web",
                "prod.service.example" to "$root/web",
                "prod.cards.example" to "$root/web/cards",
                "api.photo-app.example" to "$root/web",
            ).forEach { (host, url) -> System.setProperty("host.$host", url) }
        }
    }

    /**
     * Creates the content providers the manifest declares (Firebase's and Facebook's init
     * providers), as a device does when it starts the app; Robolectric leaves them out. Once per
     * application.
     */
    fun startProviders() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (app === started) return
        started = app
        // A new app process has no WorkManager yet; Robolectric keeps the last test's (it is static).
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        // Android's runtime always has a default handler for uncaught exceptions, which
        // Crashlytics hands them on to; a plain JVM has none, and Crashlytics would end the JVM.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        }
        // firebase-sessions binds its service, which this manifest does not declare: a device
        // refuses that binding, Robolectric would connect it with a null binder.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    private var started: Application? = null

    /**
     * WorkManager with the app's own configuration (its worker factory) for this test's app, whose
     * driver meets the constraints Robolectric never meets (its network is never "connected").
     */
    fun testWorkManager(): TestDriver {
        val app = ApplicationProvider.getApplicationContext<App>()
        startProviders()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        return WorkManagerTestInitHelper.getTestDriver(app)!!
    }

    /**
     * The app's main process (WorkManager runs work in-process only there), on a validated network:
     * its CONNECTED constraint asks for one on API 26+, and Robolectric's default network does not
     * report it. startProviders() gives the app a fresh WorkManager.
     */
    fun mainProcessOnline() {
        val app = ApplicationProvider.getApplicationContext<App>()
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Tells the activity's window that it is visible, as the window manager does on a device;
     * Robolectric's never does, and views that wait for it (the splash animation) stay still.
     */
    fun showWindow(activity: Activity) {
        val root = activity.window.decorView.parent
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
    }

    /**
     * Runs the main looper until [done] holds: the app's calls to the stand-in run on background
     * threads and post their results to the main thread.
     */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        assertTrue("timed out", done())
    }
}
