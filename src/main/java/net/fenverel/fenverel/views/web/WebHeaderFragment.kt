/*
 * Shows a web page under a title bar and lets the page's JavaScript send the user back. Navigation
 * arguments are copied into WebHeaderFragmentViewModel. The URL then picks the header title and
 * decides whether the request carries a bearer token or a locale header. A loading overlay covers
 * the screen from view creation until the WebView reports the page finished. The page calls
 * goToNextScreen through the "Android" object, which updates the order and, for two screen names,
 * pops this fragment off the back stack.
 */
package net.fenverel.fenverel.views.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentWebHeaderBinding
import net.fenverel.fenverel.misc.Hosts
import net.fenverel.fenverel.views.MainViewModel

@AndroidEntryPoint(Fragment::class)
class WebHeaderFragment : Hilt_WebHeaderFragment() {


    /**
     * Scoped to this fragment; it holds the URL and flag for this screen, and ButtonHandler calls
     * its updateOrder.
     */
    private val webHeaderViewModel: WebHeaderViewModel by viewModels()
    /**
     * Obtained with activityViewModels, so it is shared with the hosting activity and outlives
     * this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private var _binding: FragmentWebHeaderBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding: FragmentWebHeaderBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWebHeaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay goes up before anything loads and is hidden only from onPageFinished.
        isLoading(true)

        // fromBundle throws IllegalArgumentException if either argument is absent or url is null.
        val args = WebHeaderFragmentArgs.fromBundle(arguments!!)
        webHeaderViewModel.url = args.url
        webHeaderViewModel.clearOrderAddress = args.clearOrderAddress


        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }


        // The edit check must come first because every edit URL also starts with the add-address
        // prefix; for example ".../user/address?id=5" gets the edit title. A URL matching no
        // branch keeps the layout's own header text.
        if (webHeaderViewModel.url.startsWith("https://prod.app.example/user/address?id=")) {
            binding.tvHeader.text = resources.getString(R.string.edit_address_title)
        } else if (webHeaderViewModel.url.startsWith("https://prod.app.example/user/address"))
            binding.tvHeader.text = resources.getString(R.string.add_address_title)
        else {
            // These are exact string matches, so a query string or trailing slash falls through
            // and leaves the header unchanged.
            when (webHeaderViewModel.url) {
                "https://prod.app.example/privacy" -> {
                    binding.tvHeader.text = resources.getString(R.string.privacy_policy_title)
                }

                "https://prod.app.example/terms" -> {
                    binding.tvHeader.text = resources.getString(R.string.terms_of_service_title)
                }

                "https://prod.app.example/faq" -> {
                    binding.tvHeader.text = resources.getString(R.string.questions_title)
                }
            }
        }

        binding.wvLink.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning false keeps every link the page follows inside this WebView instead of
                // handing it to another app.
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                isLoading(false)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }
        }

        // Address pages need the user's token, the other pages only the locale
        if (webHeaderViewModel.url.startsWith("https://prod.app.example/user/address") || webHeaderViewModel.url.startsWith(
                "https://prod.app.example/user/address?id=")) {
            val headers: MutableMap<String, String> = HashMap()
            headers["Authorization"] = "Bearer ${webHeaderViewModel.getJwt()}"
            // WebView exposes an added interface only from the next page load on, so it is
            // registered before loadUrl.
            binding.wvLink.addJavascriptInterface(ButtonHandler(), "Android")
            // The title checks above use the raw URL, while the request goes to whatever Hosts.url
            // returns for it.
            binding.wvLink.loadUrl(Hosts.url(webHeaderViewModel.url), headers)
        } else {
            val headers: MutableMap<String, String> = HashMap()
            // The value comes from a string resource, so it follows the device's resource
            // configuration.
            headers["Locale"] = resources.getString(R.string.locale)
            binding.wvLink.addJavascriptInterface(ButtonHandler(), "Android")
            binding.wvLink.loadUrl(Hosts.url(webHeaderViewModel.url), headers)
        }

        binding.wvLink.isVerticalScrollBarEnabled = true
        binding.wvLink.isHorizontalScrollBarEnabled = true
        // Needed for the page's script to run at all, including its calls to
        // Android.goToNextScreen.
        binding.wvLink.settings.javaScriptEnabled = true
        // Each load goes to the network and does not use cached copies.
        binding.wvLink.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvLink.settings.setSupportZoom(true)
        binding.wvLink.settings.allowContentAccess = true

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.rlLoading.visibility = View.VISIBLE
        } else {
            binding.rlLoading.visibility = View.GONE
        }
    }

    // Exposed to the page's JavaScript as "Android"
    inner class ButtonHandler() {
        /**
         * Only annotated methods are reachable from page script, and nextScreen is whatever string
         * the page passes.
         */
        @JavascriptInterface
        fun goToNextScreen(nextScreen: String) {
            // Runs for every nextScreen value, before the screen name is checked.
            webHeaderViewModel.updateOrder()

            // Only these two screens pop back; any other value leaves the page open.
            // JavaScript calls this on the WebView's own thread: it navigates on the main thread.
            if (nextScreen == "my_profile_addresses" || nextScreen == "delivery_and_payment") {
                requireActivity().runOnUiThread { findNavController().popBackStack() }
            }

            if (nextScreen == "home") {
            }
        }

    }

}
