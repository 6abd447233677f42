/*
 * Three connection levels, from a working link through a slow one to no link.
 */
package net.fenverel.fenverel.misc

enum class ConnectionState {
    CONNECTED, SLOW, DISCONNECTED
}
