/*
 * Shows and edits the signed-in user's profile: name, phone, birthday, gender and country, plus
 * links to Facebook, Google and Instagram and routes to the email, password and delete-account
 * screens. Each edit is written straight into myDataViewModel.currentUser and sets
 * myDataViewModel.dataChanged. The changes are only saved through mainViewModel.updateUser when
 * the user leaves by the back button or system back and both names are filled. Each social flow
 * turns the shared loading overlay on with isSocialLoading(true) and ends in a refresh*Buttons
 * call that swaps that provider's log-in and log-out cards. Instagram sign-in goes through a
 * dialog that calls onTokenReceived, and a WorkManager observer in subscribe reports the result.
 */
package net.fenverel.fenverel.views.my_profile.my_data

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentMyDataBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.misc.markRequiredInRed
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.home.products.choose_photos.instagram.InstagramAuthenticationDialog
import net.fenverel.fenverel.views.home.products.choose_photos.instagram.InstagramAuthenticationListener
import net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points.BonusPointsCongratsDialog
import net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points.BonusPointsDialog
import net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points.BonusPointsSurveyDialog
import timber.log.Timber

/**
 * The fragment extends the generated Hilt_MyDataFragment named in this annotation, so injection
 * for the view models runs through that base class.
 */
@AndroidEntryPoint(Fragment::class)
class MyDataFragment : Hilt_MyDataFragment(), InstagramAuthenticationListener {

    /**
     * Holds the view binding; it is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentMyDataBinding? = null
    /**
     * Reading this outside that window throws through the !!. Callbacks that can outlive the view
     * check _binding first, such as the Google sign-out completion.
     */
    internal val binding get() = _binding!!

    /**
     * Scoped to the activity. This screen uses it only to save the edited user when leaving.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment. It holds the currentUser being edited, the dataChanged flag, the
     * Facebook callbackManager and the Instagram helpers.
     */
    private val myDataViewModel: MyDataViewModel by viewModels()
    /**
     * Read permissions passed to the Facebook SDK when the Facebook log-in card is tapped.
     */
    private val requestedPermission = listOf("email", "public_profile", "user_photos")
    /**
     * Assigned in onViewCreated before the Facebook listeners that use it are attached.
     */
    private lateinit var loginManager: LoginManager
    /**
     * Built in onViewCreated from the sign-in options there; the Google log-in and log-out cards
     * use it.
     */
    private lateinit var gClient: GoogleSignInClient

    //region Social Login Callbacks
    private val googleSignInLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK is handled, so a cancelled chooser leaves the Google cards as
                // they were. The account is then read from the returned Intent as a Task.
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                task.addOnCompleteListener {
                    // getResult(ApiException) throws when sign-in failed. The exception is only
                    // printed, so a failure also leaves the cards unchanged.
                    if (task.isSuccessful) {
                        try {
                            val account = task.getResult(
                                ApiException::class.java
                            )
                            // The account counts as connected only if it granted the photos scope;
                            // refreshGoogleButtons checks this.
                            refreshGoogleButtons(account)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        _binding = FragmentMyDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no destroyed views while it sits on the back
        // stack.
        _binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reloads the user first, because every field below is filled from the view model's
        // getters.
        myDataViewModel.refreshCurrentUser()
        // Registers the back handling tied to this view's lifecycle.
        addBackPressedDispatcher()
        binding.tilFirstName.markRequiredInRed()
        binding.tilLastName.markRequiredInRed()

        binding.mcvGetBonusPoints.setOnClickListener {
            // The bonus card only opens the chain while the survey is unanswered. The chain runs
            // BonusPointsDialog, then the survey dialog, then the congrats dialog, each opened
            // from the previous one's callback.
            if (!myDataViewModel.hasAnsweredSurvey()) {
                BonusPointsDialog { showBonusPointsSurveyDialog() }
                    .show(childFragmentManager, "BonusPointsDialog")
            }
        }

        binding.btnBack.setOnClickListener { handleBackPressed() }

        // Toggles the expandable section. The arrow turns to 180° while open and back to 0° when
        // closed, over 300 ms; the accounts and my-account sections below work the same way.
        binding.mcvPersonalData.setOnClickListener {
            if (binding.elMyPersonalData.isExpanded) {
                binding.ivMyPersonalDataArrow.animate()
                    .rotation(0f)
                    .setDuration(300)
                    .start()
                binding.elMyPersonalData.collapse(true)
            } else {
                binding.ivMyPersonalDataArrow.animate()
                    .rotation(180f)
                    .setDuration(300)
                    .start()
                binding.elMyPersonalData.expand(true)
            }
        }

        // The text is set before the watcher is attached, so the initial fill does not mark the
        // data as changed.
        binding.etFirstName.setText(myDataViewModel.getFirstName())
        binding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any keystroke clears the field error and stores the trimmed text in currentUser.
                // For example, " Ann " is stored as "Ann". Setting dataChanged makes the back
                // press save it.
                binding.tilFirstName.error = null
                myDataViewModel.currentUser.name = binding.etFirstName.text.toString().trim()
                myDataViewModel.dataChanged = true
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Same pattern as the first name: it fills, then watches, and writes the trimmed value to
        // currentUser.lastname.
        binding.etLastName.setText(myDataViewModel.getLastName())
        binding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilLastName.error = null
                myDataViewModel.currentUser.lastname = binding.etLastName.text.toString().trim()
                myDataViewModel.dataChanged = true
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Same pattern for the phone number, written to currentUser.phone.
        binding.etPhone.setText(myDataViewModel.getPhone())
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilPhone.error = null
                myDataViewModel.currentUser.phone = binding.etPhone.text.toString().trim()
                myDataViewModel.dataChanged = true
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        //region Datepicker constraints / selection
        // 100 years in the past from now
        val startEpoch =
            LocalDateTime.now().minusYears(100).toEpochSecond(ZoneOffset.UTC) * 1000
        // startEpoch above is in epoch milliseconds (UTC seconds × 1000), matching the picker's
        // millisecond values, so the calendar starts 100 years back. selection begins as the
        // stored birthday parsed with the locale string resource and is var so each click can
        // replace it.
        var selection: Long =
            Util.convertDateToLong(myDataViewModel.getBirthday(), getString(R.string.locale))
        //endregion

        binding.etDateOfBirth.setText(myDataViewModel.getBirthday())
        binding.etDateOfBirth.setOnClickListener {
            // When the field has text, the picker reopens on that date. An empty field keeps the
            // previous selection.
            if (binding.etDateOfBirth.text.toString().trim().isNotEmpty()) {
                selection = Util.convertDateToLong(
                    binding.etDateOfBirth.text.toString().trim(),
                    getString(R.string.locale)
                )
            }
            // Marked as changed as soon as the picker opens, even if it is then dismissed without
            // a choice.
            myDataViewModel.dataChanged = true
            val datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(resources.getString(R.string.register_personal_data_date_of_birth))
                .setSelection(selection)
                .setCalendarConstraints(
                    CalendarConstraints.Builder()
                        .setStart(startEpoch)
                        .build()
                )
                .build()
            // The listener is added after show(); it still fires, because the positive button can
            // only be pressed later.
            datePicker.show(parentFragmentManager, "DIALOG_DATE")
            datePicker.addOnPositiveButtonClickListener {
                // The picker returns UTC milliseconds. They are formatted with the locale saved
                // under "locale_key", and the same formatted string goes into both the field and
                // currentUser.birthday.
                val result =
                    Util.convertLongToTime(
                        it,
                        myDataViewModel.sp.getString(
                            "locale_key",
                            ""
                        )!!
                    )
                binding.etDateOfBirth.setText(result)
                myDataViewModel.currentUser.birthday = result
            }
        }

        // getGender() gives a string resource id here.
        binding.etGender.setText(resources.getString(myDataViewModel.getGender()))
        // Each tap cycles the gender. Empty text sets 2 and shows the female label. The female
        // label sets 1 and shows the male label. Anything else sets 0 and clears the text. So
        // three taps from empty go 2 → 1 → 0.
        binding.etGender.setOnClickListener {
            when {
                binding.etGender.text.toString().trim() == "" -> {
                    myDataViewModel.currentUser.gender = 2
                    binding.etGender.setText(resources.getString(R.string.my_data_female))
                    myDataViewModel.dataChanged = true
                }
                binding.etGender.text.toString().trim() == resources.getString(R.string.my_data_female) -> {
                    myDataViewModel.currentUser.gender = 1
                    binding.etGender.setText(resources.getString(R.string.my_data_male))
                    myDataViewModel.dataChanged = true
                }
                else -> {
                    // Reached by the male label and by any text that is neither empty nor the
                    // female label.
                    myDataViewModel.currentUser.gender = 0
                    binding.etGender.setText("")
                    myDataViewModel.dataChanged = true
                }
            }
        }

        // Same expand and collapse pattern as the personal-data section, for the linked-accounts
        // section.
        binding.mcvAccounts.setOnClickListener {
            if (binding.elAccounts.isExpanded) {
                binding.ivAccountsArrow.animate()
                    .rotation(0f)
                    .setDuration(300)
                    .start()
                binding.elAccounts.collapse(true)
            } else {
                binding.ivAccountsArrow.animate()
                    .rotation(180f)
                    .setDuration(300)
                    .start()
                binding.elAccounts.expand(true)
            }
        }

        // Same expand and collapse pattern, for the my-account section.
        binding.mcvMyAccount.setOnClickListener {
            if (binding.elMyAccount.isExpanded) {
                binding.ivMyAccountArrow.animate()
                    .rotation(0f)
                    .setDuration(300)
                    .start()
                binding.elMyAccount.collapse(true)
            } else {
                binding.ivMyAccountArrow.animate()
                    .rotation(180f)
                    .setDuration(300)
                    .start()
                binding.elMyAccount.expand(true)
            }
        }

        // Each end icon shows its own tooltip text, anchored to the icon.
        binding.tilFirstName.setEndIconOnClickListener {
            val message = resources.getString(R.string.tooltip_first_name)
            Util.showTooltip(it, message)
        }

        binding.tilLastName.setEndIconOnClickListener {
            val message = resources.getString(R.string.tooltip_last_name)
            Util.showTooltip(it, message)
        }

        binding.tilPhone.setEndIconOnClickListener {
            val message = resources.getString(R.string.tooltip_phone)
            Util.showTooltip(it, message)
        }

        // The Google-account tooltip template is filled with the user's email before showing. It
        // is the only tooltip here that passes the extra -80 argument.
        binding.tilEmailLocked.setEndIconOnClickListener {
            var message = resources.getString(R.string.tooltip_google_account)
            message = message.format(myDataViewModel.getEmail())
            Util.showTooltip(it, message, -80)
        }

        //region Social accounts button listeners
        //region Load states for Facebook
        refreshFacebookButtons(AccessToken.getCurrentAccessToken())
        //endregion
        //region Facebook Listeners and callback
        loginManager = LoginManager.getInstance()
        // Callback registration
        loginManager.registerCallback(
            myDataViewModel.callbackManager,
            object : FacebookCallback<LoginResult> {
                // On success the button state is re-read from the SDK's current token rather than
                // from the LoginResult.
                override fun onSuccess(result: LoginResult) {
                    isSocialLoading(false)
                    refreshFacebookButtons(AccessToken.getCurrentAccessToken())
                }

                // On cancel, a missing, inactive or expired token ends the loading state and fully
                // logs out. A still-valid token keeps the connected state.
                override fun onCancel() {
                    if (AccessToken.getCurrentAccessToken() == null ||
                        !AccessToken.isCurrentAccessTokenActive() ||
                        AccessToken.getCurrentAccessToken()!!.isExpired
                    ) {
                        isSocialLoading(false)
                        loginManager.logOut()
                    } else {
                        refreshFacebookButtons(AccessToken.getCurrentAccessToken())
                    }
                }

                // On error the loading state ends and the message goes to Crashlytics and Timber.
                // The cards stay as they were.
                override fun onError(error: FacebookException) {
                    isSocialLoading(false)

                    error.printStackTrace()
                    error.message?.let {
                        Firebase.crashlytics.log(it)
                    }
                    Timber.e("FB onError: $error")
                }
            })

        // The overlay is shown before the SDK flow starts. The outcome comes back to the callback
        // registered above through the same callbackManager.
        binding.mcvFacebookLogIn.setOnClickListener {
            isSocialLoading(true)
            loginManager.logInWithReadPermissions(this, myDataViewModel.callbackManager, requestedPermission)
        }

        // Logging out updates the label and cards directly instead of through
        // refreshFacebookButtons.
        binding.mcvFacebookLogOut.setOnClickListener {
            loginManager.logOut()
            binding.tvFacebook.setText(resources.getString(R.string.my_data_facebook))
            binding.mcvFacebookLogIn.visibility = View.VISIBLE
            binding.mcvFacebookLogOut.visibility = View.GONE
        }
        //endregion
        //region Load states for Google
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestProfile()
            .requestId()
            .requestEmail()
            .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
            .requestServerAuthCode("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
            .requestScopes(Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))
            .build()
        // The client carries the options above: profile, ID, email, ID token, server auth code and
        // the read-only photos library scope.
        gClient = GoogleSignIn.getClient(requireActivity(), gso)
        // The initial card state comes from the last account signed in on this device, if any.
        refreshGoogleButtons(GoogleSignIn.getLastSignedInAccount(requireContext()))
        //endregion
        //region Google Listeners
        binding.mcvGoogleLogIn.setOnClickListener {
            // Signs out first so the new sign-in does not start from a cached account. The intent
            // is launched only once sign-out completes, with the listener bound to the activity.
            gClient.signOut().addOnCompleteListener(requireActivity()) {
                googleSignInLauncher.launch(gClient.signInIntent)
            }
        }
        binding.mcvGoogleLogOut.setOnClickListener {
            gClient.signOut().addOnCompleteListener {
                // This completion can arrive after the view is gone, so the buttons are refreshed
                // only while the binding exists.
                if (_binding != null) refreshGoogleButtons(null)
            }
        }
        //endregion
        //region Load states for Instagram
        refreshInstagramButtons(myDataViewModel.getInstagramUsername())
        //endregion
        //region Instagram Listeners
        binding.mcvInstagramLogIn.setOnClickListener {
            // The overlay stays until the dialog is dismissed, whether by cancelling or after a
            // token arrives.
            isSocialLoading(true)

            // This fragment is passed as the listener, so the dialog delivers its token to
            // onTokenReceived.
            val authenticationDialog = InstagramAuthenticationDialog(requireContext(), this)
            authenticationDialog.setOnDismissListener {
                isSocialLoading(false)
                refreshInstagramButtons(myDataViewModel.getInstagramUsername())
            }
            authenticationDialog.setCancelable(true)
            authenticationDialog.show()
            // The size of 380 × 600, converted by Util.toPx, is applied to the window after
            // show().
            val width = Util.toPx(380)
            val height = Util.toPx(600)
            authenticationDialog.window?.setLayout(width, height)
        }
        binding.mcvInstagramLogOut.setOnClickListener {
            // After the view model clears the Instagram user, the cards are redrawn from its
            // current username.
            myDataViewModel.logOutInstagramUser()
            refreshInstagramButtons(myDataViewModel.getInstagramUsername())
        }
        //endregion
        //endregion

        //region Email / Password
        binding.etEmail.setText(myDataViewModel.getEmail())
        // The email appears in two fields. Only one is visible, as chosen by the account-type
        // check below.
        binding.etEmailLocked.setText(myDataViewModel.getEmail())
        // The email is not edited here; tapping the field opens the change-email screen.
        binding.etEmail.setOnClickListener {
            findNavController().navigate(
                MyDataFragmentDirections.actionMyDataFragmentToChangeEmailFragment()
            )
        }

        binding.etPassword.setText(myDataViewModel.getPassword())
        // Tapping the password field opens the change-password screen instead of editing in place.
        binding.etPassword.setOnClickListener {
            findNavController().navigate(
                MyDataFragmentDirections.actionMyDataFragmentToChangePasswordFragment()
            )
        }

        //region Bold + color email description
        var googleAccountEmailDescription = resources.getString(R.string.my_data_google_account_description)
        googleAccountEmailDescription = googleAccountEmailDescription.format(myDataViewModel.getEmail())
        val bgStart = googleAccountEmailDescription.indexOf(myDataViewModel.getEmail())
        val bgEnd = bgStart + myDataViewModel.getEmail().length
        val boldText = SpannableString(googleAccountEmailDescription)
        boldText.setSpan(StyleSpan(Typeface.BOLD), bgStart, bgEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        boldText.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_black_1)), bgStart, bgEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvGoogleAccountDescription.text = boldText

        // Opens the set-password screen. This card is shown only to social-account users without a
        // password.
        binding.mcvSetPassword.setOnClickListener {
            findNavController().navigate(
                MyDataFragmentDirections.actionMyDataFragmentToSetPasswordFragment()
            )
        }

        // Social account without a password: the email and password fields are hidden, and the
        // description and set-password card are shown. Social account with a password: the locked
        // email and password are shown. Any other user gets the editable email and password.
        if (myDataViewModel.isUserFromSocialAccount()) {
            if (!myDataViewModel.hasPassword()) {
                binding.tilEmail.visibility = View.GONE
                binding.tilEmailLocked.visibility = View.GONE
                binding.tilPassword.visibility = View.GONE
                binding.tvGoogleAccountDescription.visibility = View.VISIBLE
                binding.mcvSetPassword.visibility = View.VISIBLE
            } else {
                binding.tilEmail.visibility = View.GONE
                binding.tilEmailLocked.visibility = View.VISIBLE
                binding.tilPassword.visibility = View.VISIBLE
                binding.tvGoogleAccountDescription.visibility = View.GONE
                binding.mcvSetPassword.visibility = View.GONE
            }
        } else {
            binding.tilEmail.visibility = View.VISIBLE
            binding.tilEmailLocked.visibility = View.GONE
            binding.tilPassword.visibility = View.VISIBLE
            binding.tvGoogleAccountDescription.visibility = View.GONE
            binding.mcvSetPassword.visibility = View.GONE
        }
        //endregion

        binding.mcvDeleteAccount.setOnClickListener {
            // Opens the delete-account screen.
            findNavController().navigate(
                MyDataFragmentDirections.actionMyDataFragmentToDeleteAccountFragment()
            )
        }

        binding.cvCountry.setOnClickListener {
            // Passes the current user with isEdit true to the country screen through the global
            // action.
            val args = bundleOf("isEdit" to true, "user" to myDataViewModel.currentUser)
            findNavController().navigate(R.id.action_global_countryFragment, args)
        }

        // Observers are attached last, once every view and listener above exists.
        subscribe()
    }

    /**
     * Every observer here is tied to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    private fun subscribe() {
        CoroutineScope(Dispatchers.Main).launch {
            // The bonus card becomes INVISIBLE, keeping its space, once the cached user has
            // answered the survey. Otherwise it is shown.
            myDataViewModel.getCurrentUserFromCache().observe(viewLifecycleOwner) { user ->
                if (user.hasAnsweredSurvey) {
                    binding.mcvGetBonusPoints.visibility = View.INVISIBLE
                } else {
                    binding.mcvGetBonusPoints.visibility = View.VISIBLE
                }
            }
        }
        // For each tag the view model emits, this watches the WorkManager jobs with that tag.
        // SUCCEEDED ends loading and shows the username, FAILED only ends loading, and RUNNING
        // changes nothing.
        myDataViewModel.instagramUsernameTagLiveData.observe(viewLifecycleOwner) { tag ->
            myDataViewModel.workManager
                .getWorkInfosByTagLiveData(tag)
                .observe(viewLifecycleOwner) { workInfos ->
                    workInfos.forEach { workInfo ->
                        if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                            isSocialLoading(false)

                            val output = workInfo.outputData
                            // Successful work is expected to put the username under "result"; a
                            // missing value throws here.
                            val username = output.getString("result")!!
                            binding.tvInstagram.text = username
                            refreshInstagramButtons(username)
                        }

                        if (workInfo.state == WorkInfo.State.FAILED) {
                            isSocialLoading(false)
                        }

                        if (workInfo.state == WorkInfo.State.RUNNING) {
                        }
                    }
                }
        }

        // Selected country
        myDataViewModel.selectedCountryLiveData.observe(viewLifecycleOwner) { country ->
            binding.cvCountry.visibility = View.VISIBLE
            // Any selected country shows the country card, its name and its flag, loaded with the
            // rounded mask. The country's image must be non-null.
            binding.tvCountry.text = country.name
            Util.glideWithMaskCenterCrop(
                requireContext(),
                country.image!!,
                R.drawable.mask_rounded_corner_5,
                binding.ivCountryFlag
            )
        }
    }

    /**
     * Called from BonusPointsDialog's callback. The survey dialog's own callback then opens the
     * congrats dialog.
     */
    internal fun showBonusPointsSurveyDialog() {
        BonusPointsSurveyDialog { showBonusPointsCongratsDialog() }
            .show(childFragmentManager, "BonusPointsSurveyDialog")
    }

    /**
     * Last step of the bonus chain, shown on the child fragment manager like the two dialogs
     * before it.
     */
    private fun showBonusPointsCongratsDialog() {
        BonusPointsCongratsDialog().show(childFragmentManager, "BonusPointsCongratsDialog")
    }

    /**
     * The callback is enabled from the start and bound to the view's lifecycle, so it is removed
     * with the view. It sends system back to the same handler as the back button.
     */
    private fun addBackPressedDispatcher() {
        activity?.apply {
            onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackPressed()
                    }
                })
        }
    }

    private fun handleBackPressed() {
        // Leaving requires trimmed first and last names. With "Ann" and an empty last name, a
        // toast is shown and the screen stays. The user is saved only when dataChanged is set.
        if (checkIfRequiredFilled()) {
            if (myDataViewModel.dataChanged) {
                mainViewModel.updateUser(myDataViewModel.currentUser)
            }

            findNavController().popBackStack()
        } else {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.my_data_error),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    //region Functions to check which fields are filled
    private fun checkIfRequiredFilled(): Boolean =
        binding.etFirstName.text.toString().trim().isNotEmpty() &&
                binding.etLastName.text.toString().trim().isNotEmpty()

    /**
     * Shows or hides the overlay and flips all six social cards together, so no other provider
     * flow can be started while one is in progress.
     */
    internal fun isSocialLoading(showLoading: Boolean) {
        if (showLoading) {
            binding.clLoading.visibility = View.VISIBLE
            binding.mcvGoogleLogIn.isEnabled = false
            binding.mcvGoogleLogOut.isEnabled = false
            binding.mcvFacebookLogIn.isEnabled = false
            binding.mcvFacebookLogOut.isEnabled = false
            binding.mcvInstagramLogIn.isEnabled = false
            binding.mcvInstagramLogOut.isEnabled = false
        } else {
            binding.clLoading.visibility = View.GONE
            binding.mcvGoogleLogIn.isEnabled = true
            binding.mcvGoogleLogOut.isEnabled = true
            binding.mcvFacebookLogIn.isEnabled = true
            binding.mcvFacebookLogOut.isEnabled = true
            binding.mcvInstagramLogIn.isEnabled = true
            binding.mcvInstagramLogOut.isEnabled = true
        }
    }
    //endregion

    //region Instagram callback
    override fun onTokenReceived(authToken: String?) {
        // A null token is ignored; the dialog's dismiss listener still ends loading. A token is
        // saved, then exchanged for a long-lived token, then used to fetch the username, in that
        // order.
        if (authToken != null) {
            myDataViewModel.saveInstagramAuthToken(authToken)
            myDataViewModel.getLongLivedToken(authToken)
            myDataViewModel.getInstagramUsername(authToken)
        }
    }
    //endregion

    //region Load & configure button states for social buttons
    private fun refreshGoogleButtons(account: GoogleSignInAccount?) {
        // The account counts as connected only if it is non-null and granted the photos scope,
        // compared without case. Otherwise it falls through to the signed-out state even though an
        // account exists.
        if (account != null) {
            if (account.grantedScopes.firstOrNull {
                    it.scopeUri.equals("https://www.googleapis.com/auth/photoslibrary.readonly", true)
                } != null) {
                binding.tvGoogle.text = account.email
                binding.mcvGoogleLogIn.visibility = View.GONE
                binding.mcvGoogleLogOut.visibility = View.VISIBLE
                return
            }
        }

        binding.tvGoogle.text = resources.getString(R.string.my_data_google)
        binding.mcvGoogleLogIn.visibility = View.VISIBLE
        binding.mcvGoogleLogOut.visibility = View.GONE
    }

    internal fun refreshInstagramButtons(username: String?) {
        // The view model's check decides the connected state; the username argument is used only
        // as the label.
        if (myDataViewModel.checkIfInstagramConnected()) {
            binding.tvInstagram.text = username
            binding.mcvInstagramLogIn.visibility = View.GONE
            binding.mcvInstagramLogOut.visibility = View.VISIBLE
        } else {
            binding.tvInstagram.text = resources.getString(R.string.my_data_instagram)
            binding.mcvInstagramLogIn.visibility = View.VISIBLE
            binding.mcvInstagramLogOut.visibility = View.GONE
        }
    }

    private fun refreshFacebookButtons(accessToken: AccessToken?) {
        // A missing or expired token shows the log-in card. Otherwise the token's user ID becomes
        // the label.
        if (accessToken == null || accessToken.isExpired) {
            binding.tvFacebook.text = resources.getString(R.string.my_data_facebook)
            binding.mcvFacebookLogIn.visibility = View.VISIBLE
            binding.mcvFacebookLogOut.visibility = View.GONE
        } else {
            binding.tvFacebook.text = accessToken.userId
            binding.mcvFacebookLogIn.visibility = View.GONE
            binding.mcvFacebookLogOut.visibility = View.VISIBLE
        }
    }
    //endregion
}
