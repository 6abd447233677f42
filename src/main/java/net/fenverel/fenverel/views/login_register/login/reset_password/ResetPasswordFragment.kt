/*
 * Runs the reset-password screen. Once the view exists, it writes the reset address from the
 * activity-wide login/register view model into the description, in bold. It also watches the
 * password field. Each edit clears the field's error, enables the reset button when the trimmed
 * text scores anything but 0 or 1 in Util.getPasswordStrength, and recolours a three-bar strength
 * meter. All view access goes through a binding that exists only between onCreateView and
 * onDestroyView.
 */
package net.fenverel.fenverel.views.login_register.login.reset_password

import androidx.fragment.app.Fragment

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

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentResetPasswordBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.views.login_register.LoginRegisterViewModel

@AndroidEntryPoint(Fragment::class)
class ResetPasswordFragment : Hilt_ResetPasswordFragment() {

    private val resetPasswordViewModel: ResetPasswordViewModel by viewModels()
    private var _binding: FragmentResetPasswordBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so it must
     * only be used while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so this is the same instance the earlier login/register screens
     * used. That is how the address reaches this screen.
     */
    private val loginRegisterViewModel: LoginRegisterViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The address is the one stored by the forgot-password step of this activity; reading it
        // before that step has stored one throws.
        loginRegisterViewModel.emailAddressForPasswordReset.let {
            val stringDescription =
                String.format(getResources().getString(R.string.reset_password_description), it)

            val indexOfEmailAddress = stringDescription.indexOf(it)
            val lengthEmailAddress = it.length

            // Show the e-mail address in bold inside the description
            val styledText = SpannableString(stringDescription).apply {
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the address
                // does not become bold.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexOfEmailAddress,
                    indexOfEmailAddress + lengthEmailAddress,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.tvDescription.text = styledText
        }

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Runs on every change, including deleting down to empty. Clearing the error first
            // means a stale message disappears as soon as the user edits.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilPassword.error = null
                enableBtnResetPassword()
                updatePasswordStrength()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnResetPassword.setOnClickListener {

        }
    }

    /**
     * Trimming means leading and trailing spaces do not affect the score. The score is recomputed
     * on every call, so one keystroke scores the text several times.
     */
    private fun getPasswordStrength() = Util.getPasswordStrength(binding.etPassword.text.toString().trim())

    private fun enableBtnResetPassword() {
        // Example: empty text disables the button whatever the score. A score of 2 or 3 enables
        // it, and 0 or 1 keeps it disabled.
        binding.btnResetPassword.isEnabled = binding.etPassword.text.isNullOrEmpty()
                .not() && getPasswordStrength() != 0 && getPasswordStrength() != 1
    }

    private fun updatePasswordStrength() {
        if (binding.etPassword.text.isNullOrEmpty().not()) {
            // Called only from the text watcher, which fires while the view and its host exist.
            val tmpContext = requireContext()
            binding.llPasswordStrength.visibility = View.VISIBLE
            binding.tvPasswordStrength.text = Util.getPasswordStrengthString(
                tmpContext, binding.etPassword.text.toString().trim()
            )
            binding.tvPasswordStrength.visibility = View.VISIBLE

            // A score of 3 makes all bars green. A score of 2 colours two bars yellow and one
            // gray. A score of 0 or 1 colours one bar red and two gray. Any other score updates
            // the label but leaves the bars unchanged.
            if (getPasswordStrength() == 3) {
                binding.vStrengthOne.background = ContextCompat.getDrawable(
                    tmpContext, R.drawable.bg_pass_strength_green
                )
                binding.vStrengthTwo.background = ContextCompat.getDrawable(
                    tmpContext, R.drawable.bg_pass_strength_green
                )
                binding.vStrengthThree.background = ContextCompat.getDrawable(
                    tmpContext, R.drawable.bg_pass_strength_green
                )
            } else if (getPasswordStrength() == 2) {
                binding.vStrengthOne.background = ContextCompat.getDrawable(
                    tmpContext, R.drawable.bg_pass_strength_yellow
                )
                binding.vStrengthTwo.background = ContextCompat.getDrawable(
                    tmpContext, R.drawable.bg_pass_strength_yellow
                )
                binding.vStrengthThree.background = ContextCompat.getDrawable(
                    tmpContext, R.drawable.bg_pass_strength_gray
                )
            } else if (getPasswordStrength() == 1 || getPasswordStrength() == 0) {
                binding.vStrengthOne.background = ContextCompat.getDrawable(
                    tmpContext, R.drawable.bg_pass_strength_red
                )
                binding.vStrengthTwo.background = ContextCompat.getDrawable(
                    tmpContext, R.drawable.bg_pass_strength_gray
                )
                binding.vStrengthThree.background = ContextCompat.getDrawable(
                    tmpContext, R.drawable.bg_pass_strength_gray
                )
            }
        } else {
            // For empty text, all bars reset to gray and the row is hidden. If the fragment is
            // detached, context is null and the background becomes null.
            binding.vStrengthOne.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray)
            }
            binding.vStrengthTwo.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray)
            }
            binding.vStrengthThree.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray)
            }
            binding.tvPasswordStrength.visibility = View.GONE
            binding.llPasswordStrength.visibility = View.GONE
        }
    }
}
