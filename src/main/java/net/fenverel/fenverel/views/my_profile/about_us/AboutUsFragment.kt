/*
 * Shows the about screen and wires each card to a destination. Three cards navigate through the
 * generated directions to the web header screen, passing a page address with clearOrderAddress set
 * to false. One card hands an address to any app that handles a view intent, and the back button
 * pops the navigation stack. The binding exists only between onCreateView and onDestroyView, so
 * the listeners are attached in onViewCreated, after inflation.
 */
package net.fenverel.fenverel.views.my_profile.about_us

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.databinding.FragmentAboutUsBinding
import net.fenverel.fenverel.views.MainViewModel

@AndroidEntryPoint(Fragment::class)
class AboutUsFragment : Hilt_AboutUsFragment() {

    private var _binding: FragmentAboutUsBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = _binding!!
    private val mainViewModel: MainViewModel by activityViewModels()
    private val aboutUsViewModel: AboutUsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAboutUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the inflated views be released while the fragment instance
        // itself may stay on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvVersion.text = "v.3.4.17"
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.mcvQuestions.setOnClickListener {
            val action = AboutUsFragmentDirections
                .actionAboutUsFragmentToWebHeaderFragment("https://prod.app.example/faq", false)
            findNavController().navigate(action)
        }
        binding.mcvMoreInfo.setOnClickListener {
            // Leaves the app for an external handler; startActivity throws
            // ActivityNotFoundException if nothing on the device can handle the intent.
            val action = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/"))
            startActivity(action)
        }
        binding.mcvTermsOfService.setOnClickListener {
            val action = AboutUsFragmentDirections
                .actionAboutUsFragmentToWebHeaderFragment("https://prod.app.example/terms", false)
            findNavController().navigate(action)
        }
        binding.mcvPrivacyPolicy.setOnClickListener {
            val action = AboutUsFragmentDirections
                .actionAboutUsFragmentToWebHeaderFragment("https://prod.app.example/privacy", false)
            findNavController().navigate(action)
        }
    }
}
