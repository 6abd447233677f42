/*
 * Shows a web page inside a WebView, with a loading overlay that stays until a page finishes. The
 * target path comes from the navigation arguments and is turned into a full address by Hosts.url
 * before loading. Every resource request is run as a fresh OkHttp call, and its status, headers,
 * content type and body stream are repackaged as a WebResourceResponse. If that call throws, null
 * is returned and WebView fetches the resource itself. The binding is created in onCreateView and
 * must exist before onViewCreated shows the overlay.
 */
package net.fenverel.fenverel.views.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import dagger.hilt.android.AndroidEntryPoint

import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentWebBinding
import net.fenverel.fenverel.misc.Hosts

import okhttp3.OkHttpClient
import okhttp3.Request

@AndroidEntryPoint(Fragment::class)
class WebFragment : Hilt_WebFragment() {
    private var _binding: FragmentWebBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val binding get() = _binding!!

    /**
     * Holds the raw path from the arguments, not the address handed to loadUrl.
     */
    lateinit var url:String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentWebBinding.inflate(inflater, container, false)
        return binding.root
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLoading(true)

        // Throws if the fragment was opened without an arguments bundle.
        url = WebFragmentArgs.fromBundle(arguments!!).url

        binding.wvLink.webViewClient = object: WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true means WebView does not load tapped links itself, so this view
                // stays on the first address.
                return true
            }

            // Every request is fetched through OkHttp so the Locale header can be attached
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // This local hides the fragment's url field, so the request's own address is
                // fetched, not the argument path.
                val url = request.url.toString()
                return getNewResponse(url)
            }

            private fun getNewResponse(url: String): WebResourceResponse? {
                var response:WebResourceResponse? = null

                try {
                    // A new client is built for every intercepted request, so no connection pool
                    // is shared between them.
                    val httpClient = OkHttpClient()

                    val request = FirebasePerfOkHttpClient.execute(httpClient.newCall(
                        Request.Builder()
                            .url(url.trim { it <= ' ' })
                            .addHeader(
                                "Locale",  getString(R.string.locale)
                            )
                            .build()
                    ))

                    // The MIME type is rebuilt without parameters: "text/html; charset=utf-8"
                    // becomes "text/html" with encoding "UTF-8".
                    val contentType = request.body?.contentType()
                    response = WebResourceResponse(
                        contentType?.let { "${it.type}/${it.subtype}" },
                        contentType?.charset()?.name(),
                        request.code,
                        request.message.ifEmpty { request.code.toString() },
                        request.headers.toMultimap().mapValues { it.value.joinToString(", ") },
                        request.body?.byteStream()
                    )

                } catch (e: Exception) {
                    // On any failure the response stays null, and WebView loads the resource
                    // itself without the Locale header.
                    e.printStackTrace()
                }

                return response
            }


            override fun onPageFinished(view: WebView, url: String) {
                isLoading(false)
            }
        }

        binding.wvLink.loadUrl(Hosts.url(url))
        binding.wvLink.isVerticalScrollBarEnabled = true
        binding.wvLink.isHorizontalScrollBarEnabled = true
        binding.wvLink.settings.javaScriptEnabled = true
        // Each page load then bypasses WebView's cache.
        binding.wvLink.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvLink.settings.setSupportZoom(true)
        binding.wvLink.settings.allowContentAccess = true

    }

    /**
     * Shows the overlay for true and removes it from layout for false.
     */
    private fun isLoading(isLoading:Boolean) {
        if (isLoading) binding.rlLoading.visibility = View.VISIBLE
        else binding.rlLoading.visibility = View.GONE
    }
}
