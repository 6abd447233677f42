package net.fenverel.fenverel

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
}
