/*
 * Runs the login screen, which offers email and password login, Google and Facebook sign-in, and
 * links to registration and password reset. Every login path fills a user object and hands it to
 * the activity-scoped LoginRegisterViewModel. subscribe() observes that view model's LiveData
 * results. A finished registration loads app data and then opens MainActivity; an unfinished one
 * goes on to the country step. isLoading and isSocialLoading switch the progress views and
 * buttons, and every error observer turns both back off so the user can try again.
 */
package net.fenverel.fenverel.views.login_register.login.login_by_email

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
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
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.AndroidEntryPoint

import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentLoginByEmailBinding
import net.fenverel.fenverel.misc.Constants
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.views.login_register.LoginRegisterViewModel

import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class LoginByEmailFragment : Hilt_LoginByEmailFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter's !! throws if any
     * listener or observer touches the view outside that window.
     */
    private var _binding: FragmentLoginByEmailBinding? = null
    private val binding get() = _binding!!
    /**
     * activityViewModels gives every fragment of the host activity the same instance, so sPUser
     * and the login LiveData are shared across the login and register screens.
     * loginByEmailViewModel lives only as long as this fragment.
     */
    private val loginRegisterViewModel: LoginRegisterViewModel by activityViewModels()
    private val loginByEmailViewModel: LoginByEmailViewModel by viewModels()
    private lateinit var gClient: GoogleSignInClient
    private lateinit var gso: GoogleSignInOptions
    private lateinit var callbackManager: CallbackManager
    private lateinit var loginManager: LoginManager
    /**
     * Facebook read permissions. fabFacebook reuses an existing token only if that token already
     * grants all three.
     */
    private val requestedPermission: List<String> = listOf("email", "public_profile", "user_photos")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentLoginByEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy so a fragment kept on the back stack does not hold stale views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears any error on each keystroke, so a message set by the login click or by
                // errorEmailLiveData disappears as soon as the user edits the field.
                binding.tilEmail.error = null
                Util.isEmailValid(binding.etEmail.text.toString().trim())
                enableBtnLogin()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilPassword.error = null
                enableBtnLogin()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        val dontHaveAnAccount =
            resources.getString(R.string.login_by_email_don_t_have_an_account)
        val createAccount = resources.getString(R.string.login_by_email_link_create_account)
        val now = resources.getString(R.string.login_by_email_now)
        // Builds "<dontHaveAnAccount> <createAccount> <now> " with only the middle part clickable,
        // bold and pink. Each span range is length - createAccount.length until length, so the
        // spans must be set before " " and now are appended. For example, a 20-character prefix
        // plus the space plus a 14-character link gives a range of 21 to 35.
        val stringBuilder = SpannableStringBuilder(dontHaveAnAccount)
        stringBuilder.append(" ")
        stringBuilder.append(createAccount)
        stringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val action: NavDirections =
                        LoginByEmailFragmentDirections.actionLoginByEmailFragmentToRegisterFragment()
                    findNavController().navigate(action)
                }
            },
            stringBuilder.length - createAccount.length,
            stringBuilder.length,
            0
        )
        stringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            stringBuilder.length - createAccount.length,
            stringBuilder.length,
            0
        )
        stringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_pink_1
                )
            ),
            stringBuilder.length - createAccount.length,
            stringBuilder.length,
            0
        )
        stringBuilder.append(" ")
        stringBuilder.append(now)
        stringBuilder.append(" ")
        // LinkMovementMethod routes touches to the ClickableSpan; without it the link text would
        // not react to taps.
        binding.tvCreateAccount.movementMethod = LinkMovementMethod.getInstance()
        binding.tvCreateAccount.setText(stringBuilder, TextView.BufferType.SPANNABLE)
        binding.tvForgotPassword.setOnClickListener {
            findNavController().navigate(LoginByEmailFragmentDirections.actionLoginByEmailFragmentToForgotPasswordFragment())
        }
        // enableBtnLogin keeps this button enabled only while both fields have text, so the check
        // here covers only the email format. Server-side rejections come back through
        // errorEmailLiveData and errorPasswordLiveData.
        binding.btnLogin.setOnClickListener {
            if (!Util.isEmailValid(binding.etEmail.text.toString().trim())) {
                binding.tilEmail.error = getString(R.string.change_email_invalid_email)
                return@setOnClickListener
            }
            val user = User()
            user.email = binding.etEmail.text.toString().trim()
            user.password = binding.etPassword.text.toString()
            user.loginType = 0
            user.locale = loginByEmailViewModel.sp.getString("locale_key", "")
            // Only the button is swapped for the progress indicator; the social buttons stay
            // enabled on this path.
            isLoading(true)
            loginRegisterViewModel.login(user)
        }
        // Asks for an ID token, a server auth code, the profile, the id and the email. The
        // resulting account goes to getAccessToken in googleSignInLauncher.
        gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestProfile().requestId().requestEmail()
                .build()
        gClient = GoogleSignIn.getClient(requireActivity(), gso)
        binding.fabGoogle.setOnClickListener {
            isSocialLoading(true)
            // Signs out first so the sign-in intent does not silently reuse the account chosen
            // last time; the launch happens only after sign-out completes.
            gClient.signOut().addOnCompleteListener(
                requireActivity()
            ) { googleSignInLauncher.launch(gClient.signInIntent) }
        }

        // callbackManager ties the result of logInWithReadPermissions to the callback registered
        // below, so registration must happen before the Facebook button can be pressed.
        callbackManager = CallbackManager.Factory.create()
        loginManager = LoginManager.getInstance()
        loginManager.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    loginWithFacebook()
                }

                override fun onCancel() {
                    // A cancel that still leaves an active, unexpired token is treated as a login.
                    // Otherwise the overlay is hidden and the Facebook session is cleared.
                    if (AccessToken.getCurrentAccessToken() != null && AccessToken.isCurrentAccessTokenActive() && !AccessToken.getCurrentAccessToken()!!.isExpired) {
                        loginWithFacebook()
                        return
                    }
                    isSocialLoading(false)
                    loginManager.logOut()
                }

                override fun onError(exception: FacebookException) {
                    isSocialLoading(false)
                    exception.printStackTrace()
                    // The message is logged to Crashlytics only when it is non-null.
                    exception.message?.let { Firebase.crashlytics.log(it) }
                    Timber.e("FB onError: $exception")
                }
            }
        )
        binding.fabFacebook.setOnClickListener {
            isSocialLoading(true)
            // Skips the Facebook dialog when the current token is unexpired and already holds
            // every requested permission. Otherwise the dialog runs and the result arrives through
            // the registered callback.
            if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken()!!
                    .isExpired && AccessToken.getCurrentAccessToken()!!.permissions.containsAll(
                    requestedPermission
                )
            ) {
                loginWithFacebook()
                return@setOnClickListener
            }
            loginManager.logInWithReadPermissions(this, callbackManager, requestedPermission)
        }
        subscribe()
    }

    /**
     * Reuses the shared sPUser, with the token from the current Facebook AccessToken (null if
     * there is none), the country from Util and the locale from a string resource. The response
     * arrives in loginResponseLiveData.
     */
    private fun loginWithFacebook() {
        val spUser = loginRegisterViewModel.sPUser
        spUser.token = AccessToken.getCurrentAccessToken()?.token
        spUser.country = Util.getCountry(requireContext())
        spUser.locale = getString(R.string.locale)
        loginRegisterViewModel.loginFacebook(spUser)
    }

    private fun subscribe() {
        loginRegisterViewModel.loginResponseLiveData.observe(viewLifecycleOwner, {
            // The observer detaches on its first delivery, so each view instance reacts to one
            // login response.
            loginRegisterViewModel.loginResponseLiveData.removeObservers(viewLifecycleOwner)
            if (it.data?.user != null) {
                // Picks the first supported locale whose country matches the user's country,
                // ignoring case. For example, a user country "de" matches a locale with country
                // "DE", and the app switches to that locale's language. If nothing matches, the
                // app locale is left unchanged.
                val languages = Constants.SUPPORTED_LOCALES.firstOrNull { locale ->
                    locale.country.equals(
                        it.data!!.user!!.country,
                        ignoreCase = true
                    )
                }
                if (languages != null) {
                    val appLocale = LocaleListCompat.forLanguageTags(languages.language)
                    AppCompatDelegate.setApplicationLocales(appLocale)
                    loginRegisterViewModel.setLocaleAndUniquePhoneId(languages.language, "")
                }
                // With registration finished, the overlay stays up while app data loads, and
                // appDataLiveData then navigates. Otherwise the overlay is hidden and the user
                // object is passed to the country step.
                if (it.data!!.user!!.isFinishedRegistration) {
                    loginRegisterViewModel.getAppData()
                    return@observe
                }
                isSocialLoading(false)
                findNavController().navigate(
                    LoginByEmailFragmentDirections.actionLoginByEmailFragmentToRegisterCountryFragment(
                        it.data!!.user!!
                    )
                )
                return@observe
            }
        })
        loginRegisterViewModel.errorMessageLiveData.observe(viewLifecycleOwner, {
            // Each error observer resets both loading states, so the buttons become usable again.
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            isLoading(false)
            isSocialLoading(false)
        })
        loginRegisterViewModel.appDataLiveData.observe(viewLifecycleOwner, {
            val action = LoginByEmailFragmentDirections.actionLoginByEmailFragmentToMainActivity()
            findNavController().navigate(action)
            // Finishing the activity keeps Back in MainActivity from returning to this login
            // screen.
            requireActivity().finish()
        })
        // Fires once getAccessToken has produced a Google token. loginType 2 is set here, while
        // the Facebook path leaves sPUser's loginType unchanged.
        loginByEmailViewModel.accessTokenLiveData.observe(viewLifecycleOwner, {
            val spUser = loginRegisterViewModel.sPUser
            spUser.token = it
            spUser.country = Util.getCountry(requireContext())
            spUser.locale = getString(R.string.locale)
            spUser.loginType = 2
            loginRegisterViewModel.loginGoogle(spUser)
        })
        loginRegisterViewModel.errorEmailLiveData.observe(viewLifecycleOwner, {
            binding.tilEmail.error = it
            isLoading(false)
            isSocialLoading(false)
        })
        loginRegisterViewModel.errorPasswordLiveData.observe(viewLifecycleOwner, {
            binding.tilPassword.error = it
            isLoading(false)
            isSocialLoading(false)
        })
    }

    private fun enableBtnLogin() {
        // The == true comparison treats null text the same as empty text.
        binding.btnLogin.isEnabled =
            binding.etEmail.text?.isNotEmpty() == true && binding.etPassword.text?.isNotEmpty() == true
    }

    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when the indicator takes its place.
            binding.btnLogin.visibility = View.INVISIBLE
            binding.cpiLogin.visibility = View.VISIBLE
        } else {
            binding.btnLogin.visibility = View.VISIBLE
            binding.cpiLogin.visibility = View.INVISIBLE
        }
    }

    private fun isSocialLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.clLoading.visibility = View.VISIBLE
            binding.fabGoogle.isEnabled = false
            binding.fabFacebook.isEnabled = false
            // Disables all three login entry points while a social login runs, so a second flow
            // cannot start at the same time.
            binding.btnLogin.isEnabled = false
        } else {
            binding.clLoading.visibility = View.GONE
            binding.fabGoogle.isEnabled = true
            binding.fabFacebook.isEnabled = true
            binding.btnLogin.isEnabled = true
        }
    }

    /**
     * Registered in a property initializer so it exists during fragment creation, before the
     * fragment is started, which registerForActivityResult requires.
     */
    private val googleSignInLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
            Timber.e("JANE 1")
            // On success, fills country and locale in sPUser and passes the account to
            // getAccessToken, whose result returns through accessTokenLiveData. On failure, logs
            // the message and hides the overlay.
            task.addOnCompleteListener(OnCompleteListener<GoogleSignInAccount?> {
                if (task.isSuccessful) {
                    val spUser = loginRegisterViewModel.sPUser
                    spUser.country = Util.getCountry(requireContext())
                    spUser.locale = getString(R.string.locale)
                    Timber.e("GOOGLE LOGIN TASK: " + task.isSuccessful)
                    loginByEmailViewModel.getAccessToken(it.result as GoogleSignInAccount)
                } else {
                    task.exception?.message?.let { it1 -> Firebase.crashlytics.log(it1) }
                    Timber.e("GOOGLE ERROR: " + task.exception?.message)
                    isSocialLoading(false)
                }
            })
        }
}
