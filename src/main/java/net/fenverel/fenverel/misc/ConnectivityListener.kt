/*
 * Callback that receives a ConnectionState each time one is reported to it.
 */
package net.fenverel.fenverel.misc

interface ConnectivityListener {
    fun onConnectionState(state: ConnectionState)
}
