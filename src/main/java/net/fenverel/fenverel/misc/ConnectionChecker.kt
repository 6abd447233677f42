/*
 * Attaching a non-null listener starts checkConnection with the lifecycle owner, Hosts.url(url)
 * and the minimum lifecycle state. Each result is forwarded to that listener.
 */
package net.fenverel.fenverel.misc

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class ConnectionChecker(
    private val lifecycleOwner: LifecycleOwner?,
    private val url: String = "https://www.google.com",
    private val leastLifecycleState: Lifecycle.State = Lifecycle.State.RESUMED
) {
    var connectivityListener: ConnectivityListener?=null
        set(value) {
            // Setting null only clears the field. The check starts before the new listener is
            // stored.
            if (value != null) {
                checkConnection(lifecycleOwner, Hosts.url(url), leastLifecycleState) {
                    value.onConnectionState(it)
                }
            }
            field = value
        }
}
