package net.fenverel.fenverel

import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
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
