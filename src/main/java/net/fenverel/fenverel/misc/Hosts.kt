package net.fenverel.fenverel.misc

/**
 * The hosts the app reaches are settings: the system property "host.<host>" (for example
 * "host.api.photobook.example"), when set, replaces a URL's scheme and host, so runs and tests on
 * this machine point the app at the backend stand-in. Unset, the given URL stays as it is.
 */
object Hosts {
    fun url(url: String): String {
        val match = Regex("^https?://([^/?#]+)(.*)$").find(url) ?: return url
        val host = System.getProperty("host." + match.groupValues[1]) ?: return url
        return host + match.groupValues[2]
    }
}
