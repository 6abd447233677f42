/*
 * Exposes a goBack call to web page scripts; its default body does nothing.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses

import android.webkit.JavascriptInterface

interface IAddAddress {
    @JavascriptInterface
    fun goBack() {}
}
