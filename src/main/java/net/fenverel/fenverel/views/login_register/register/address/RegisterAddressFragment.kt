/*
 * Shows an address web page in a WebView during registration, then leaves for the main activity.
 * onViewCreated stores the page URL in the view model, installs a WebViewClient, registers a
 * JavaScript bridge and loads the page with a bearer header built from the view model's JWT. A
 * loading overlay stays up until the page finishes or a text error arrives. The skip button, the
 * addAddressesLiveData observer and the page's "home" call all navigate to the main activity and
 * finish this one, while "my_profile_addresses" pops the back stack instead.
 */
package net.fenverel.fenverel.views.login_register.register.address

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.databinding.FragmentRegisterAddressBinding
import net.fenverel.fenverel.misc.Hosts
import net.fenverel.fenverel.misc.attachToEmptyViewPager
import net.fenverel.fenverel.views.login_register.LoginRegisterViewModel

@AndroidEntryPoint(Fragment::class)
class RegisterAddressFragment : Hilt_RegisterAddressFragment() {
    /**
     * Non-null from onCreateView onward, so `binding` throws a NullPointerException if it is read
     * before then.
     */
    private var _binding: FragmentRegisterAddressBinding? = null

    private val binding get() = _binding!!

    private val loginRegisterViewModel: LoginRegisterViewModel by activityViewModels()
    /**
     * Scoped to this fragment and holds the page URL that both the first load and the client's
     * reload read.
     */
    private val registerAddressViewModel: RegisterAddressViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentRegisterAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before any loadUrl call, because both the first load and every reload read it from
        // the view model.
        registerAddressViewModel.url = Hosts.url("https://prod.shop.example/user/address?nextScreen=home")

        binding.diDotsIndicator.attachToEmptyViewPager(requireContext(), requireActivity(), 3, 2)

        binding.mcvSkip.setOnClickListener {
            // Finishing after navigating removes this activity, so pressing back in the main
            // activity does not return here.
            findNavController().navigate(RegisterAddressFragmentDirections.actionRegisterAddressFragmentToMainActivity())
            requireActivity().finish()
        }

        // The overlay stays visible until onPageFinished fires.
        isLoading(true)

        binding.wvLink.webViewClient = object : WebViewClient() {
            // Any navigation inside the page reloads the address screen
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                view?.loadUrl(registerAddressViewModel.url)
                // Returning true tells the WebView that the app handled the request, so the
                // clicked URL itself is not loaded.
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                isLoading(false)
            }
        }

        val myHashmap = HashMap<String, String>()
        // The header value is built once, from the JWT the view model returns at view creation.
        myHashmap["Authorization"] = "Bearer ${registerAddressViewModel.getJwt()}"

        binding.wvLink.apply {
            // Registered before loadUrl, so scripts on the loaded page can reach it as
            // window.Android.
            addJavascriptInterface(ButtonHandler(), "Android")
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true
            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)
            settings.allowContentAccess = true
            loadUrl(registerAddressViewModel.url, myHashmap)
        }

        subscribe()
    }

    private fun subscribe() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        registerAddressViewModel.errorMessageResourceLiveData.observe(viewLifecycleOwner) {
            // This stream carries string resource ids, which are resolved here, and it leaves the
            // overlay as it is.
            Toast.makeText(requireContext(), resources.getString(it), Toast.LENGTH_SHORT).show()
        }

        registerAddressViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            isLoading(false)
        }

        // The emitted value is ignored, so any emission counts as success.
        registerAddressViewModel.addAddressesLiveData.observe(viewLifecycleOwner) {
            isLoading(false)
            findNavController().navigate(RegisterAddressFragmentDirections.actionRegisterAddressFragmentToMainActivity())
            requireActivity().finish()
        }
    }

    private fun isLoading(isLoading: Boolean) {
        // The two branches keep rlLoading and clBottom from ever being visible together.
        if (isLoading) {
            binding.rlLoading.visibility = View.VISIBLE
            binding.clBottom.visibility = View.GONE
        } else if (!isLoading) {
            binding.rlLoading.visibility = View.GONE
            binding.clBottom.visibility = View.VISIBLE
        }
    }

    // Called from the web page's JavaScript as "Android"
    inner class ButtonHandler {

        // JavaScript calls this on the WebView's own thread: it navigates on the main thread.
        @JavascriptInterface
        fun goToNextScreen(nextScreen: String) = requireActivity().runOnUiThread {
            // Any value other than the two below does nothing.
            when (nextScreen) {
                "my_profile_addresses" -> {
                    // Returns to the previous destination without finishing the activity.
                    findNavController().popBackStack()
                }
                "home" -> {
                    findNavController().navigate(RegisterAddressFragmentDirections.actionRegisterAddressFragmentToMainActivity())
                    requireActivity().finish()
                }
            }
        }
    }
}
