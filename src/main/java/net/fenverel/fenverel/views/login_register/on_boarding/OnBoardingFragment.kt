/*
 * Runs the onboarding and splash screen of the login and registration flow, using a view model
 * shared with the host activity. A splash animation plays first, and the fragment only starts
 * observing the view model's LiveData once that animation ends. A stored login type of 0, 1 or 2
 * starts a token refresh. That leads to the country step of registration, or to loading app data
 * and then opening the main activity. Any other login type, or any error, shows a four-page pager
 * stepped by a next button. The navigation bar turns pink while the screen is resumed and white
 * when it pauses or is destroyed.
 */
package net.fenverel.fenverel.views.login_register.on_boarding

import androidx.fragment.app.Fragment

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentOnBoardingBinding
import net.fenverel.fenverel.misc.Constants
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.views.adapters.pager.OnBoardingPA
import net.fenverel.fenverel.views.login_register.LoginRegisterViewModel

@AndroidEntryPoint(Fragment::class)
class OnBoardingFragment : Hilt_OnBoardingFragment() {

    /**********************************************************************
     * Variables
     */
    private lateinit var binding: FragmentOnBoardingBinding
    private val loginRegisterViewModel: LoginRegisterViewModel by activityViewModels()
    /**
     * Stays -1 unless the launching intent carries a notification id, and is passed on to the main
     * activity once app data has loaded.
     */
    private var notificationId = -1


    /**********************************************************************
     * Fragment methods
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnBoardingBinding.inflate(inflater, container, false)
        // The "code" argument is stored in the activity-scoped view model, so later screens of the
        // same activity can read it.
        arguments?.getString("code")
            ?.let { loginRegisterViewModel.saveRefCode(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().intent?.let {
            notificationId = it.getIntExtra("notificationId", -1)
            // A "value" string extra, when present, replaces the integer read from
            // "notificationId".
            it.getStringExtra("value")?.let { idNotification ->
                notificationId = idNotification.toInt()
            }
        }
        // Observers are attached only after the animation ends. Because LiveData hands its latest
        // value to a new active observer, a refresh result that arrives during the splash is still
        // handled.
        binding.lavSplash.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                subscribe()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // A known login type means the user was logged in before: refresh the token instead of onboarding
        when (loginRegisterViewModel.sPUser.loginType) {
            0, 1, 2 -> {
                // The progress ring is hidden while the token refresh runs, and shown again only
                // if onBoardingStarted is reached.
                binding.cpbProgressIndicator.visibility = View.GONE
                loginRegisterViewModel.refreshToken()
            }
            else -> onBoardingStarted()
        }
        binding.mcvSkip.setOnClickListener {
            findNavController().navigate(
                OnBoardingFragmentDirections.actionFragmentOnBoardingToLoginByEmailFragment()
            )
        }
        binding.mcvNextOnBoardingPage.setOnClickListener {
            // Pages are indexed 0 to 3. Progress is progressMax / 4 times the page number counted
            // from one, so with a progressMax of 100, moving to index 1 animates to 50. Pressing
            // next on index 3 goes to email login instead.
            if (binding.vpOnBoarding.currentItem < 3) {
                binding.vpOnBoarding.currentItem = binding.vpOnBoarding.currentItem + 1
                binding.cpbProgressIndicator.setProgressWithAnimation(
                    (binding.cpbProgressIndicator.progressMax / 4) * (binding.vpOnBoarding.currentItem + 1),
                    ANIMATION_DURATION
                )
            } else findNavController().navigate(
                OnBoardingFragmentDirections.actionFragmentOnBoardingToLoginByEmailFragment()
            )
        }
        // The colour is set here and again in onResume because onPause resets it to white.
        activity?.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.color_pink_3)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.color_pink_3)
    }

    override fun onDestroy() {
        activity?.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.color_white_2)
        super.onDestroy()
    }

    override fun onPause() {
        activity?.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.color_white_2)
        super.onPause()
    }

    /**********************************************************************
     * Subscribe
     */
    private fun subscribe() {
        loginRegisterViewModel.loginResponseLiveData.observe(viewLifecycleOwner) {
            // The observer is removed on the first emission, so a later login value is not handled
            // a second time. Navigation happens only when data is non-null.
            loginRegisterViewModel.loginResponseLiveData.removeObservers(viewLifecycleOwner)
            if (it.data != null) {
                loginRegisterViewModel.setLocaleByCountryCode()
                findNavController().navigate(
                    OnBoardingFragmentDirections.actionFragmentOnBoardingToMainActivity()
                )
                requireActivity().finish()
            }
        }
        // Any error message is shown as a toast and falls back to the onboarding pages. Each
        // fallback call sets a new pager adapter.
        loginRegisterViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            onBoardingStarted()
        }
        loginRegisterViewModel.errorCodeLiveData.observe(viewLifecycleOwner) {
            onBoardingStarted()
        }
        loginRegisterViewModel.refreshTokenLiveData.observe(viewLifecycleOwner) {
            // The observer handles only the first emission. The user's country is matched
            // case-insensitively against the supported locales. A match applies that language
            // app-wide and saves it together with an empty phone id.
            loginRegisterViewModel.refreshTokenLiveData.removeObservers(viewLifecycleOwner)
            it.data?.let { loginResponse ->
                loginResponse.user?.let { u ->
                    Constants.SUPPORTED_LOCALES.firstOrNull { country ->
                        country.country.equals(u.country, true)
                    }?.let { locale ->
                        val appLocale: LocaleListCompat =
                            LocaleListCompat.forLanguageTags(locale.language)
                        AppCompatDelegate.setApplicationLocales(appLocale)
                        loginRegisterViewModel.setLocaleAndUniquePhoneId(locale.language, "")
                    }
                    // Unfinished registration sends the user object on to the country step.
                    // Otherwise getAppData is called, and its result arrives through the
                    // appDataLiveData observer below.
                    if (!u.isFinishedRegistration)
                        findNavController().navigate(
                            OnBoardingFragmentDirections.actionOnBoardingFragmentToRegisterCountryFragment(
                                u
                            )
                        )
                    else loginRegisterViewModel.getAppData()
                    return@observe
                }
            }
        }
        loginRegisterViewModel.appDataLiveData.observe(viewLifecycleOwner) {
            loginRegisterViewModel.appDataLiveData.removeObservers(viewLifecycleOwner)
            // Finishing the activity after navigating keeps the back button from returning to the
            // splash.
            if (it.data != null) {
                val action =
                    OnBoardingFragmentDirections.actionFragmentOnBoardingToMainActivity(
                        notificationId
                    )
                findNavController().navigate(action)
                requireActivity().finish()
            }
        }
    }

    /**********************************************************************
     * Private methods
     */
    private fun onBoardingStarted() {
        // Hides the splash logo and animation container and shows the pager controls. The progress
        // ring is then set to the fraction for the current page.
        binding.ivFenverelLogo.visibility = View.GONE
        binding.clLottie.visibility = View.GONE
        binding.diDotsIndicator.visibility = View.VISIBLE
        binding.mcvSkip.visibility = View.VISIBLE
        binding.vpOnBoarding.visibility = View.VISIBLE
        binding.cpbProgressIndicator.visibility = View.VISIBLE
        binding.mcvNextOnBoardingPage.visibility = View.VISIBLE
        binding.cpbProgressIndicator.setProgressWithAnimation(
            (binding.cpbProgressIndicator.progressMax / 4) * (binding.vpOnBoarding.currentItem + 1),
            ANIMATION_DURATION
        )
        binding.vpOnBoarding.adapter = OnBoardingPA(requireActivity())
        // With swiping disabled, pages change only through the next button, which keeps the
        // progress ring and the page in step.
        binding.vpOnBoarding.isUserInputEnabled = false
        binding.diDotsIndicator.attachTo(binding.vpOnBoarding)
    }

    private fun loginWithGoogle(googleSignInAccount: GoogleSignInAccount) {
        // Fills the stored user with the Google id token, the device country and the locale string
        // resource, then hands it to loginGoogle.
        val spUser = loginRegisterViewModel.sPUser
        spUser.token = googleSignInAccount.idToken.toString()
        spUser.country = Util.getCountry(requireContext())
        spUser.locale = getString(R.string.locale)
        loginRegisterViewModel.loginGoogle(spUser)
    }


    /**********************************************************************
     * Inner members
     */
    companion object {
        /**
         * Length in milliseconds of each progress ring animation.
         */
        const val ANIMATION_DURATION = 300L
    }
}
