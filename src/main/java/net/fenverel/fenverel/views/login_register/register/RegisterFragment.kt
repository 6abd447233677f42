/*
 * Runs the sign-up screen: email and password registration through the fragment-scoped
 * RegisterViewModel, plus Google and Facebook sign-in through the activity-scoped
 * LoginRegisterViewModel. onViewCreated wires the listeners and then calls subscribe(), and
 * results come back only through the LiveData observers set up there, which decide where to
 * navigate. Email sign-up is a chain: the button stores a User in registerViewModel.user and calls
 * checkEmail, the checkEmailLiveData observer calls register with that same object, and
 * loginResponseLiveData moves on to the country step. Google (launcher, then getAccessToken, then
 * accessTokenLiveData, then loginGoogle) and Facebook (callback, then loginWithFacebook) both end
 * in one shared login-response observer. Two loading states are kept apart: isLoading for the
 * create-account button and isSocialLoading for the full overlay.
 */
package net.fenverel.fenverel.views.login_register.register

import androidx.fragment.app.Fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentRegisterBinding
import net.fenverel.fenverel.misc.Constants
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.views.login_register.LoginRegisterViewModel
import timber.log.Timber

/**
 * The annotation names the Fragment base class while the class extends Hilt_RegisterFragment,
 * which is what lets the by viewModels() and by activityViewModels() delegates below receive
 * Hilt-built view models.
 */
@AndroidEntryPoint(Fragment::class)
class RegisterFragment : Hilt_RegisterFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws a NullPointerException if
     * read outside that window, so any callback that touches views must run while the view exists.
     */
    private var _binding: FragmentRegisterBinding? = null
    private val binding get() = _binding!!
    /**
     * registerViewModel lives as long as this fragment, while loginRegisterViewModel is shared
     * with the host activity, so its sPUser and LiveData outlast this screen.
     */
    private val registerViewModel: RegisterViewModel by viewModels()
    private val loginRegisterViewModel: LoginRegisterViewModel by activityViewModels()
    /**
     * Recomputed from the trimmed password on every read, with no caching. updatePasswordStrength
     * handles the values 0 to 3; any other value matches no branch there and leaves the bars as
     * they were.
     */
    private val passwordStrength get() = Util.getPasswordStrength(binding.etPassword.text.toString().trim())
    
    /**
     * Assigned in onViewCreated and read only by the Google button's click listener, so both are
     * always set before use.
     */
    lateinit private var gso: GoogleSignInOptions
    lateinit private var gClient: GoogleSignInClient

    lateinit private var callbackManager: CallbackManager
    lateinit private var loginManager: LoginManager
    /**
     * Used both to request Facebook permissions and to check that an existing token already holds
     * every one of them.
     */
    private val requestedPermission: List<String> = listOf("email", "public_profile")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks Google for an ID token and a server auth code for the same web client, plus
        // profile, id and email; the account later handed to getAccessToken carries these.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestProfile().requestId().requestEmail().build()
        gClient = GoogleSignIn.getClient(requireActivity(), gso)

        binding.fabGoogle.setOnClickListener {
            isSocialLoading(true)
            // Signing out first means the account chooser appears on each tap instead of quietly
            // reusing the last account. The sign-in intent launches only after signOut completes.
            gClient.signOut().addOnCompleteListener(requireActivity(), {
                googleSignInLauncher.launch(gClient.signInIntent)
            })
        }

        callbackManager = CallbackManager.Factory.create()
        loginManager = LoginManager.getInstance()
        // registerCallback routes the result of logInWithReadPermissions, which uses this same
        // callbackManager, back into these three handlers.
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                loginWithFacebook()
            }

            override fun onCancel() {
                // A cancel still counts as success when a current, active and unexpired token
                // exists. Otherwise the overlay is cleared and logOut drops any stale session, so
                // the next tap starts a fresh login.
                if (AccessToken.getCurrentAccessToken() != null && AccessToken.isCurrentAccessTokenActive() && !AccessToken.getCurrentAccessToken()!!.isExpired) {
                    loginWithFacebook()
                } else {
                    isSocialLoading(false)
                    loginManager.logOut()
                }
            }

            override fun onError(error: FacebookException) {
                // Errors only clear the overlay and get logged; the user sees no message.
                isSocialLoading(false)
                error.printStackTrace()
                error.message?.let { Firebase.crashlytics.log(it) }
                Timber.e("FB onError: " + error)
            }
        })

        binding.fabFacebook.setOnClickListener {
            isSocialLoading(true)
            // An existing token is reused only if it is unexpired and already holds both "email"
            // and "public_profile". For example, a token granted only "public_profile" sends the
            // user through the Facebook login flow again.
            if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken()!!.isExpired && AccessToken.getCurrentAccessToken()!!.permissions.containsAll(requestedPermission)) {
                loginWithFacebook()
            } else {
                loginManager.logInWithReadPermissions(this, callbackManager, requestedPermission)
            }
        }

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke clears the error a failed submit left on the email field and
                // re-evaluates whether the button may be enabled.
                binding.tilEmail.error = null
                Util.isEmailValid(binding.etEmail.text.toString().trim())
                enableBtnCreateAccount()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Password edits clear the field error, re-run the enable rule and redraw the
                // strength bars, in that order. Both steps read the passwordStrength getter
                // afresh.
                binding.tilPassword.error = null
                enableBtnCreateAccount()
                updatePasswordStrength()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Util.textWithLinks is given the lead sentence, the lowercased joining word, and two
        // label and URL pairs for the terms and privacy links.
        Util.textWithLinks(
            requireView(),
            requireContext(),
            binding.tvTermsAndPrivacy,
            getString(R.string.register_terms_and_privacy_by_clicking_the_button),
            getString(R.string.register_terms_and_privacy_and).lowercase(),
            getString(R.string.register_terms_and_privacy_terms_of_service),
            "https://prod.service.example/terms",
            getString(R.string.register_terms_and_privacy_privacy_policy),
            "https://prod.service.example/privacy"
        )

        val str1: String = resources.getString(R.string.register_already_have_an_account)
        val str2: String = resources.getString(R.string.register_login)
        val str3: String = resources.getString(R.string.register_now)

        // Builds str1, a space, then str2, and styles only str2. The spans are placed while length
        // still ends at str2, so they must be set before str3 is appended. For example, with a
        // 10-character str1 and a 5-character str2, length is 16 and the spans cover 11 to 16.
        val ssb = SpannableStringBuilder(str1).apply {
            append(" ")
            append(str2)

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    findNavController().navigate(RegisterFragmentDirections.actionRegisterFragmentToLoginByEmailFragment())
                }
            }
            setSpan(clickableSpan, length - str2.length, length, 0)
            setSpan(StyleSpan(Typeface.BOLD), length - str2.length, length, 0)

            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_pink_1)),
                length - str2.length,
                length,
                0
            )

            append(" ")
            append(str3)
            append(" ")
        }

        // LinkMovementMethod is what lets the ClickableSpan receive taps, and BufferType.SPANNABLE
        // keeps the spans on the text.
        binding.tvAlreadyHaveAnAccount.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAlreadyHaveAnAccount.setText(ssb, TextView.BufferType.SPANNABLE)

        binding.btnCreateAccount.setOnClickListener {
            // Loading starts before validation, so an invalid email has to undo it. That is why
            // isLoading(false) runs before the early return.
            isLoading(true)
            binding.tilEmail.isErrorEnabled = false
            binding.tilEmail.error = null
            val isEmailValid: Boolean =
                Util.isEmailValid(binding.etEmail.text.toString().trim())

            if (!isEmailValid) {
                binding.tilEmail.error = getString(R.string.change_email_invalid_email)
                isLoading(false)
                return@setOnClickListener
            }

            // A fresh User is stored in the view model, not locally, because the
            // checkEmailLiveData and loginResponseLiveData observers read registerViewModel.user
            // later. The email is trimmed but the password is stored as typed, so "abc1 " keeps
            // its trailing space even though strength was measured on "abc1".
            registerViewModel.user = User()
            registerViewModel.user.email = binding.etEmail.text.toString().trim()
            registerViewModel.user.password = binding.etPassword.text.toString()
            registerViewModel.user.loginType = 0
            registerViewModel.checkEmail(registerViewModel.user)
        }

        subscribe()
    }

    private fun subscribe() {
        // Shows the view model's message under the email field. isErrorEnabled is turned back on
        // here because the submit click turns it off.
        registerViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            isLoading(false)
            binding.tilEmail.isErrorEnabled = true
            binding.tilEmail.error = it
        }

        registerViewModel.checkEmailLiveData.observe(viewLifecycleOwner) {
            // true stops with the register_error toast. false continues by registering the same
            // user object stored at submit time, so checkEmail must finish before register is
            // called.
            if (it) {
                isLoading(false)
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.register_error),
                    Toast.LENGTH_SHORT
                ).show()
            } else
                registerViewModel.register(registerViewModel.user)
        }

        // Navigates with the form's registerViewModel.user, not with the value carried by the
        // response.
        registerViewModel.loginResponseLiveData.observe(viewLifecycleOwner) {
            isLoading(false)
            findNavController().navigate(
                RegisterFragmentDirections.actionRegisterFragmentToRegisterCountryFragment(
                    registerViewModel.user
                )
            )
        }

        registerViewModel.accessTokenLiveData.observe(viewLifecycleOwner) {
            // Fills the shared sPUser with the Google token, country, locale and loginType 2
            // before loginGoogle sends it.
            loginRegisterViewModel.sPUser.apply {
                token = it
                country = Util.getCountry(requireContext())
                locale = getString(R.string.locale)
                loginType = 2
            }
            loginRegisterViewModel.loginGoogle(loginRegisterViewModel.sPUser)
        }

        loginRegisterViewModel.loginResponseLiveData.observe(viewLifecycleOwner) {
            // The observer removes itself on its first emission, so only one login response is
            // handled while this view exists. A response with no user does nothing further.
            loginRegisterViewModel.loginResponseLiveData.removeObservers(viewLifecycleOwner)
            it?.data?.user?.let { sPUser ->
                val locale = Constants.SUPPORTED_LOCALES.firstOrNull { locale ->
                    locale.country.equals(
                        sPUser.country,
                        ignoreCase = true
                    )
                }

                locale?.let {
                    AppCompatDelegate.setApplicationLocales(
                        LocaleListCompat.forLanguageTags(locale.language)
                    )
                    loginRegisterViewModel.setLocaleAndUniquePhoneId(locale.language, "")
                }

                // A null isFinishedRegistration counts as unfinished, so the user goes to the
                // country step with the server's user. Only true loads app data.
                if (sPUser.isFinishedRegistration == true) {
                    loginRegisterViewModel.getAppData()
                } else {
                    isSocialLoading(false)

                    findNavController().navigate(
                        RegisterFragmentDirections.actionRegisterFragmentToRegisterCountryFragment(
                            sPUser
                        )
                    )
                }
            }
        }

        loginRegisterViewModel.appDataLiveData.observe(viewLifecycleOwner) {
            // After the app data arrives, the locale is set by country code and MainActivity
            // opens. Finishing this activity keeps Back from returning to sign-up.
            loginRegisterViewModel.setLocaleByCountryCode()
            findNavController().navigate(RegisterFragmentDirections.actionRegisterFragmentToMainActivity())
            requireActivity().finish()
        }
    }

    private fun enableBtnCreateAccount() {
        // Strength 0 and 1 are too weak to create an account
        binding.btnCreateAccount.isEnabled =
            binding.etEmail.text?.isNotEmpty() == true && binding.etPassword.text?.isNotEmpty() == true && passwordStrength != 0 && passwordStrength != 1;
    }

    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            // INVISIBLE rather than GONE keeps the button's space, so the progress indicator
            // appears in its place without shifting the layout.
            binding.btnCreateAccount.visibility = View.INVISIBLE
            binding.cpiCreateAccount.visibility = View.VISIBLE
            binding.btnCreateAccount.isEnabled = false
        } else if (!isLoading) {
            binding.btnCreateAccount.visibility = View.VISIBLE
            binding.cpiCreateAccount.visibility = View.INVISIBLE
            binding.btnCreateAccount.isEnabled = true
        }
    }

    private fun updatePasswordStrength() {
        // Emptiness is tested on the untrimmed text, but the label and strength use trimmed text.
        // So a password of only spaces shows the strength row, with both computed from an empty
        // string.
        if (binding.etPassword.text.isNullOrEmpty()) {
            binding.vStrengthOne.background = context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.bg_pass_strength_gray
                )
            }
            binding.vStrengthTwo.background = context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.bg_pass_strength_gray
                )
            }
            binding.vStrengthThree.background = context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.bg_pass_strength_gray
                )
            }
            binding.tvPasswordStrength.visibility = View.GONE
            binding.llPasswordStrength.visibility = View.GONE
        } else {
            val passwordStrengthString = Util.getPasswordStrengthString(
                requireContext(),
                binding.etPassword.text.toString().trim()
            )
            binding.llPasswordStrength.visibility = View.VISIBLE
            binding.tvPasswordStrength.text = passwordStrengthString
            binding.tvPasswordStrength.visibility = View.VISIBLE

            // Bar colors: strength 0 or 1 lights one red bar, 2 lights two yellow bars, and 3
            // lights all three green; unlit bars are gray.
            when (passwordStrength) {
                0, 1 -> {
                    binding.vStrengthOne.background = context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.bg_pass_strength_red
                        )
                    }
                    binding.vStrengthTwo.background = context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.bg_pass_strength_gray
                        )
                    }
                    binding.vStrengthThree.background = context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.bg_pass_strength_gray
                        )
                    }
                }
                2 -> {
                    binding.vStrengthOne.background = context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.bg_pass_strength_yellow
                        )
                    }
                    binding.vStrengthTwo.background = context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.bg_pass_strength_yellow
                        )
                    }
                    binding.vStrengthThree.background = context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.bg_pass_strength_gray
                        )
                    }
                }
                3 -> {
                    binding.vStrengthOne.background = context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.bg_pass_strength_green
                        )
                    }
                    binding.vStrengthTwo.background = context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.bg_pass_strength_green
                        )
                    }
                    binding.vStrengthThree.background = context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.bg_pass_strength_green
                        )
                    }
                }
            }
        }
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is started. The callback turns the returned intent into a sign-in task.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
            Timber.e("JANE 1")
            task.addOnCompleteListener {
                // On success, country and locale go into the shared sPUser before getAccessToken,
                // whose result reaches the accessTokenLiveData observer. On failure, the message
                // is logged and the overlay is cleared.
                if (task.isSuccessful) {
                    loginRegisterViewModel.sPUser.apply {
                        country = Util.getCountry(requireContext())
                        locale = getString(R.string.locale)
                    }

                    Timber.e("GOOGLE LOGIN TASK: " + task.isSuccessful)
                    registerViewModel.getAccessToken(it.result as GoogleSignInAccount)
                } else {
                    task.exception?.message?.let { it1 -> Firebase.crashlytics.log(it1) }
                    Timber.e("GOOGLE ERROR: " + task.exception?.message)
                    isSocialLoading(false)
                }
            }
        }

    /**
     * All three entry points are disabled while a social login runs, so no second sign-in can
     * start in parallel. Clearing the state re-enables the social buttons, and the create-account
     * button only when the fields allow it.
     */
    private fun isSocialLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.clLoading.visibility = View.VISIBLE
            binding.fabGoogle.isEnabled = false
            binding.fabFacebook.isEnabled = false
            binding.btnCreateAccount.isEnabled = false
        } else {
            binding.clLoading.visibility = View.GONE
            binding.fabGoogle.isEnabled = true
            binding.fabFacebook.isEnabled = true
            enableBtnCreateAccount()
        }
    }

    /**
     * Copies the current Facebook token (null if there is none), country and locale into the
     * shared sPUser. loginType is not set here, so sPUser keeps whatever value it already held.
     */
    private fun loginWithFacebook() {
        loginRegisterViewModel.sPUser.apply {
            token = AccessToken.getCurrentAccessToken()?.token
            country = Util.getCountry(requireContext())
            locale = getString(R.string.locale)
        }
        loginRegisterViewModel.loginFacebook(loginRegisterViewModel.sPUser)
    }
}
