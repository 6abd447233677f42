/*
 * Callback that receives the token found by the authentication dialog.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.instagram

interface InstagramAuthenticationListener {
    fun onTokenReceived(authToken: String?)
}
