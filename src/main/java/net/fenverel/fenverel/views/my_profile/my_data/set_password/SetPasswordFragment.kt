/*
 * Lets the user choose a new password for the account whose email is shown in bold in the
 * description text. Each edit to the password field stores the trimmed text in the fragment-scoped
 * view model's passwordRequest. It then re-checks the submit button and repaints a three-bar
 * strength meter, using the strength that Util computes. Tapping the button shows a progress
 * indicator and calls setPassword. Two LiveData observers hide the indicator again: one returns to
 * the previous screen on success, the other shows error messages as a toast. passwordRequest is
 * replaced with a fresh instance each time the view is created.
 */
package net.fenverel.fenverel.views.my_profile.my_data.set_password

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentSetPasswordBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.requests.PasswordRequest
import net.fenverel.fenverel.views.MainViewModel

@AndroidEntryPoint(Fragment::class)
class SetPasswordFragment : Hilt_SetPasswordFragment() {

    // View binding
    private var _binding: FragmentSetPasswordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because the getter force-unwraps _binding
     * and throws if it is read outside that window.
     */
    private val binding get() = _binding!!

    // ViewModel
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it outlives view recreation while the fragment is on the back
     * stack; that is why onViewCreated resets passwordRequest.
     */
    private val setPasswordViewModel: SetPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references while the fragment instance may still live on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset PasswordRequest
        setPasswordViewModel.passwordRequest = PasswordRequest()

        // Init
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }
        // The string resource is expected to contain a format placeholder that receives the email.
        val setPasswordDescription = String.format(
            resources.getString(R.string.set_password_description),
            setPasswordViewModel.getEmail()
        )
        val spannableString = SpannableString(setPasswordDescription)
        // The bold span starts at the first occurrence of the email in the formatted text. For
        // example, a 12-character email found at index 30 bolds characters 30 to 41.
        val emailPosition = setPasswordDescription.indexOf(setPasswordViewModel.getEmail())
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            emailPosition,
            emailPosition + setPasswordViewModel.getEmail().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDescription.text = spannableString
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            // Each keystroke clears any error on the input layout and copies the trimmed text into
            // the request. It then re-evaluates the button before repainting the meter.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilNewPassword.error = null
                setPasswordViewModel.passwordRequest.password =
                    binding.etNewPassword.text.toString().trim()
                isBtnEnabled()
                updatePasswordStrength()
            }

            override fun afterTextChanged(s: Editable?) {
                // do nothing
            }

        })
        // The button is disabled before the request starts, so it cannot be tapped again until an
        // observer calls isLoading(false).
        binding.btnSetPassword.setOnClickListener { isLoading(true); setPasswordViewModel.setPassword() }
        subscribe()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Subscribe to LiveData
    ///////////////////////////////////////////////////////////////////////////

    private fun subscribe() {
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed.
        setPasswordViewModel.setPasswordLiveData.observe(viewLifecycleOwner) {
            isLoading(false)
            // On false the fragment stays open with the button restored, so the user can retry.
            if (it)
                findNavController().popBackStack()
        }
        // Any error message restores the button as well, so the screen never stays stuck in the
        // loading state.
        setPasswordViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            isLoading(false)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Util
    ///////////////////////////////////////////////////////////////////////////

    private fun isBtnEnabled() {
        // Enabled only for non-empty text with strength other than 0 or 1, so strength 2 or 3
        // enables it. Emptiness is checked on the raw text, while strength uses the trimmed text.
        binding.btnSetPassword.isEnabled = binding.etNewPassword.text.isNullOrEmpty().not()
                && getPasswordStrength() != 0
                && getPasswordStrength() != 1
    }

    /**
     * Trims the input the same way as the value stored in passwordRequest, so the meter and the
     * request judge the same string.
     */
    private fun getPasswordStrength(): Int = Util.getPasswordStrength(
        binding.etNewPassword.text.toString().trim()
    )

    private fun updatePasswordStrength() {
        // Empty input paints all three bars gray and hides both the strength label and its row.
        if (binding.etNewPassword.text.isNullOrEmpty()) {
            binding.vStrengthOne.background =
                context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray) }
            binding.vStrengthTwo.background =
                context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray) }
            binding.vStrengthThree.background =
                context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray) }
            binding.tvPasswordStrength.visibility = View.GONE
            binding.llPasswordStrength.visibility = View.GONE
        } else {
            // Unlike the drawable lookups, which skip when the fragment has no context, this call
            // throws if the fragment is detached.
            val passwordStrengthString = Util.getPasswordStrengthString(
                requireContext(), binding.etNewPassword.text.toString().trim()
            )
            binding.llPasswordStrength.visibility = View.VISIBLE
            binding.tvPasswordStrength.text = passwordStrengthString
            binding.tvPasswordStrength.visibility = View.VISIBLE
            // Strength 0 or 1 paints one red bar, 2 paints two yellow bars and 3 paints three
            // green bars. Any other value leaves the bars as they were last painted.
            when (getPasswordStrength()) {
                0, 1 -> {
                    binding.vStrengthOne.background =
                        context
                            ?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_red) }
                    binding.vStrengthTwo.background =
                        context
                            ?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray) }
                    binding.vStrengthThree.background =
                        context
                            ?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray) }
                }
                2    -> {
                    binding.vStrengthOne.background = context
                        ?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_yellow) }
                    binding.vStrengthTwo.background = context
                        ?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_yellow) }
                    binding.vStrengthThree.background =
                        context
                            ?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray) }
                }
                3    -> {
                    binding.vStrengthOne.background =
                        context
                            ?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_green) }
                    binding.vStrengthTwo.background =
                        context
                            ?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_green) }
                    binding.vStrengthThree.background = context
                        ?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_green) }
                }
            }
        }
    }

    /**
     * The button and progress indicator swap places; INVISIBLE keeps the button's layout space, so
     * nothing shifts. Ending the loading state sets the button enabled directly, without
     * re-running isBtnEnabled.
     */
    private fun isLoading(loading: Boolean) {
        when {
            loading -> {
                binding.btnSetPassword.visibility = View.INVISIBLE
                binding.cpiSetPassword.visibility = View.VISIBLE
                binding.btnSetPassword.isEnabled = false
            }
            !loading -> {
                binding.btnSetPassword.visibility = View.VISIBLE
                binding.cpiSetPassword.visibility = View.INVISIBLE
                binding.btnSetPassword.isEnabled = true
            }
        }
    }

}
