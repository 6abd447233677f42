package net.fenverel.fenverel.misc

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val CHECK_INTERVAL_MS = 5_000L
private const val SLOW_RESPONSE_MS = 2_000L
private const val TIMEOUT_MS = 5_000

/**
 * While lifecycleOwner is at least leastLifecycleState, requests url every 5 s and reports the
 * result to callback on the main thread: CONNECTED, SLOW when the answer took more than 2 s, or
 * DISCONNECTED when there was none. A null lifecycleOwner checks nothing.
 */
fun checkConnection(
    lifecycleOwner: LifecycleOwner?,
    url: String,
    leastLifecycleState: Lifecycle.State,
    callback: (ConnectionState) -> Unit
) {
    val owner = lifecycleOwner ?: return
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(leastLifecycleState) {
            while (true) {
                callback(withContext(Dispatchers.IO) { reach(url) })
                delay(CHECK_INTERVAL_MS)
            }
        }
    }
}

private fun reach(url: String): ConnectionState = try {
    val start = System.currentTimeMillis()
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.connectTimeout = TIMEOUT_MS
    connection.readTimeout = TIMEOUT_MS
    try {
        connection.responseCode
    } finally {
        connection.disconnect()
    }
    if (System.currentTimeMillis() - start > SLOW_RESPONSE_MS) ConnectionState.SLOW
    else ConnectionState.CONNECTED
} catch (e: IOException) {
    ConnectionState.DISCONNECTED
}
