/*
 * Builds the signed-in user's profile screen: a greeting, the bonus point balance and a set of
 * tiles that open other screens through the navigation graph. MainViewModel is shared with the
 * host activity and drives the notification bell and general errors. MyProfileViewModel supplies
 * the name, the points, card availability, its own errors and logout. Logging out signs out the
 * Google client, then asks the view model to log out, and its response opens the login and
 * registration activity at onboarding.
 */
package net.fenverel.fenverel.views.my_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentMyProfileBinding
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.login_register.LoginRegisterActivity

/**
 * With the explicit Fragment::class form, the class extends the generated Hilt_MyProfileFragment
 * base, which performs the injection.
 */
@AndroidEntryPoint(Fragment::class)
class MyProfileFragment : Hilt_MyProfileFragment() {

    /**
     * Scoped to the activity, so this instance is shared with the activity and any other fragment
     * that uses activityViewModels.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val myProfileViewModel: MyProfileViewModel by viewModels()

    private lateinit var gClient: GoogleSignInClient

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentMyProfileBinding? = null
    private val binding: FragmentMyProfileBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyProfileBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to avoid holding
        // destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the check only; the result reaches the screen through cardsAvailableLiveData in
        // subscribe.
        myProfileViewModel.checkIfCardsAvailable()
        val name = myProfileViewModel.getName()
        // home_title is used as a format string whose placeholder receives the name.
        binding.tvHello.text = String.format(resources.getString(R.string.home_title), name)
        binding.tvBonusPointsAmount.text = myProfileViewModel.getMyBonusPoints()

        binding.mcvNotificationBell.setOnClickListener {
            mainViewModel.showNotificationDrawer(true)
        }
        binding.mcvBonusPoints.setOnClickListener {
            findNavController().navigate(MyProfileFragmentDirections.actionMyProfileFragmentToBonusPointsFragment())
        }
        binding.mcvMyOrders.setOnClickListener {
            findNavController().navigate(MyProfileFragmentDirections.actionMyProfileFragmentToMyOrdersFragment())
        }
        binding.mcvMyData.setOnClickListener {
            findNavController().navigate(MyProfileFragmentDirections.actionMyProfileFragmentToMyDataFragment())
        }
        binding.mcvMyAddresses.setOnClickListener {
            findNavController().navigate(MyProfileFragmentDirections.actionMyProfileFragmentToMyAddressesFragment())
        }
        binding.mcvMyCards.setOnClickListener {
            findNavController().navigate(MyProfileFragmentDirections.actionMyProfileFragmentToMyCardsFragment())
        }
        binding.mcvAboutUs.setOnClickListener {
            findNavController().navigate(MyProfileFragmentDirections.actionMyProfileFragmentToAboutUsFragment())
        }
        binding.mcvQuestions.setOnClickListener {
            findNavController().navigate(MyProfileFragmentDirections.actionMyProfileFragmentToWebHeaderFragment("https://prod.app.example/faq", false))
        }
        binding.mcvLogOut.setOnClickListener {
            // gClient is assigned further down in this method, and click listeners run only after
            // it returns, so the lateinit field is set by then.
            gClient.signOut()
            myProfileViewModel.logout()
        }

        // Requests profile, id and email, plus an ID token and a server auth code, for the given
        // client ID.
        val gOptions = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestProfile()
            .requestId()
            .requestEmail()
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID")
            .requestServerAuthCode("YOUR_GOOGLE_WEB_CLIENT_ID")
            .build()

        gClient = GoogleSignIn.getClient(requireActivity(), gOptions)

        // Observers are bound to viewLifecycleOwner, so they detach with the view and are added
        // again when the view is recreated.
        subscribe()

    }

    private fun subscribe() {
        // All three flags follow the same value, so the bell can't be tapped or focused while
        // disabled.
        mainViewModel.enableNotificationBell.observe(viewLifecycleOwner) {
            binding.mcvNotificationBell.isEnabled = it
            binding.mcvNotificationBell.isClickable = it
            binding.mcvNotificationBell.isFocusable = it
        }

        mainViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        myProfileViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        // The emitted value is ignored; any emission builds a pending intent for
        // onBoardingFragment in LoginRegisterActivity and sends it at once.
        myProfileViewModel.logoutResponseLiveData.observe(viewLifecycleOwner) {
            NavDeepLinkBuilder(requireContext())
                .setGraph(R.navigation.navigation_login_register)
                .setComponentName(LoginRegisterActivity::class.java)
                .setDestination(R.id.onBoardingFragment)
                .createPendingIntent()
                .send()
        }

        // GONE removes the cards tile from layout entirely rather than leaving an empty gap.
        myProfileViewModel.cardsAvailableLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.mcvMyCards.visibility = View.VISIBLE
            } else {
                binding.mcvMyCards.visibility = View.GONE
            }
        }
    }
}
