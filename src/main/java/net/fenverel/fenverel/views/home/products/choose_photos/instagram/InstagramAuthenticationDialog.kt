/*
 * Runs the Instagram OAuth login in a WebView inside a dialog and passes the resulting token to an
 * InstagramAuthenticationListener. onCreate inflates the layout, shows the loading overlay,
 * enables JavaScript and wide viewport, loads the authorization page and attaches a WebViewClient.
 * That client watches each navigation. When the URL matches the backend's access_token path, it
 * takes the token from the last path segment, hands it to the listener and dismisses the dialog.
 * When a page finishes loading on the Instagram home page, it loads the authorization page again.
 * Every finished page hides the overlay.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.instagram

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import net.fenverel.fenverel.databinding.DialogInstagramAuthenticationBinding
import timber.log.Timber

class InstagramAuthenticationDialog(
    context: Context,
    private val listener: InstagramAuthenticationListener
) : Dialog(context) {

    private var _binding: DialogInstagramAuthenticationBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DialogInstagramAuthenticationBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        isLoading(true)

        val webViewClient: WebViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (request?.url.toString().contains("https://api.photoapp.example/instagram/access_token/")) {
                    val array = (request?.url ?: null).toString().split("/")
                    // The token is the last "/" segment with its prefix removed: a URL ending in
                    // "/access_token=abc" gives the segment "access_token=abc" and the token
                    // "abc".
                    val authToken = array[array.size - 1].replace("access_token=", "")

                    Timber.e("Instagram auth token received")

                    listener.onTokenReceived(authToken)
                    dismiss()
                    // Returning true stops the WebView from loading the token URL itself.
                    return true
                } else if (request?.url.toString().contains("https://l.instagram.com/")) {
                    // Shows the overlay while the redirect loads; onPageFinished hides it again.
                    isLoading(true)
                }
                // False lets the WebView load every other URL as usual.
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The comparison ignores case. If login ends on the Instagram home page rather
                // than moving on, the authorization page is loaded again so the flow can finish.
                if (url.equals("https://www.instagram.com/", true)) {
                    binding.wvLink.loadUrl("https://www.instagram.com/oauth/authorize?client_id=YOUR_INSTAGRAM_APP_ID&redirect_uri=https://api.photoapp.example/instagram/auth/&scope=user_profile,user_media&response_type=code")
                }

                isLoading(false)
            }
        }

        binding.apply {
            wvLink.settings.javaScriptEnabled = true
            wvLink.settings.useWideViewPort = true
            wvLink.loadUrl("https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_APP_ID&redirect_uri=https://api.photoapp.example/instagram/auth/&response_type=code&scope=user_profile,user_media")
            wvLink.webViewClient = webViewClient
        }
    }

    private fun isLoading(loading: Boolean) {
        if (loading) {
            binding.rlLoading.visibility = View.VISIBLE
        } else {
            binding.rlLoading.visibility = View.GONE
        }
    }
}
