/*
 * Lets the user request a password reset by email, showing a progress indicator in place of the
 * send button while the request runs. The address is checked on click, then the trimmed value is
 * stored in the activity-scoped LoginRegisterViewModel and passed to the fragment-scoped
 * ForgotPasswordViewModel's resetPassword. Results come back through two LiveData observed in
 * subscribe: an error message shows a toast and restores the button, and a true reset result opens
 * the instructions-sent screen. A styled tappable "go back" phrase navigates to the email login
 * screen.
 */
package net.fenverel.fenverel.views.login_register.login.forgot_password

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
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentForgotPasswordBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.views.login_register.LoginRegisterViewModel

@AndroidEntryPoint(Fragment::class)
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {

    /**
     * Scoped to the hosting activity, so the address stored here is seen by other fragments of
     * that activity.
     */
    private val loginRegisterViewModel: LoginRegisterViewModel by activityViewModels()
    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModels()

    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears any error shown by a failed click as soon as the user edits the address.
                binding.tilEmail.error = null
                Util.isEmailValid(binding.etEmail.text.toString().trim())
                enableBtn()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        val grayText = resources.getString(R.string.forgot_password_password_remembered)
        val blackText = resources.getString(R.string.forgot_password_go_back)
        val normalText = resources.getString(R.string.forgot_password_now)

        // Builds "gray black now " with single spaces between the parts.
        val spannable = SpannableStringBuilder(grayText)
        spannable.append(" ")
        spannable.append(blackText)
        // the "go back" part navigates back to the e-mail login screen
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().navigate(
                    ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToLoginByEmailFragment()
                )
            }
        }
        // The span ranges are taken right after blackText is appended, so length minus
        // blackText.length is its start; with a 20-character gray text, the space and a
        // 7-character black text, the length is 28 and each span covers 21 to 28. These calls must
        // come before the appends below, or the ranges would shift.
        spannable.setSpan(
            clickableSpan,
            spannable.length - blackText.length,
            spannable.length,
            0
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            spannable.length - blackText.length,
            spannable.length,
            0
        )
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_pink_1)),
            spannable.length - blackText.length,
            spannable.length,
            0
        )
        spannable.append(" ")
        spannable.append(normalText)
        spannable.append(" ")

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.tvGoBack.movementMethod = LinkMovementMethod.getInstance()
        binding.tvGoBack.setText(spannable, TextView.BufferType.SPANNABLE)

        binding.btnSendInstructions.setOnClickListener {
            // Loading is shown before validation, so the button is disabled at once and must be
            // restored on the invalid path.
            isLoading(true)
            if (!Util.isEmailValid(binding.etEmail.text.toString().trim())) {
                binding.tilEmail.error = getString(R.string.forgot_password_invalid_email)
                isLoading(false)
                return@setOnClickListener
            }
            // Kept in the shared view model before the request, so later screens can read the
            // address.
            loginRegisterViewModel.emailAddressForPasswordReset = binding.etEmail.text.toString().trim()
            forgotPasswordViewModel.resetPassword(loginRegisterViewModel.emailAddressForPasswordReset)
        }

        subscribe()
    }

    private fun subscribe() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // never touch the cleared binding.
        forgotPasswordViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            isLoading(false)
        }

        // Only a true value acts; a false value changes nothing here.
        forgotPasswordViewModel.resetPasswordLiveData.observe(viewLifecycleOwner) { isResetEmailSent ->
            if (isResetEmailSent) {
                isLoading(false)
                findNavController().navigate(
                    ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToInstructionsSentFragment()
                )
            }
        }
    }

    private fun enableBtn() {
        // Enabled only when both the email field and the button label are non-empty.
        binding.btnSendInstructions.isEnabled =
            !(binding.etEmail.text.isNullOrEmpty() || binding.btnSendInstructions.text.isNullOrEmpty())
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the indicator swaps in without
     * shifting the layout.
     */
    private fun isLoading(boolean: Boolean) {
        if (boolean) {
            binding.btnSendInstructions.visibility = View.INVISIBLE
            binding.cpiSendInstructions.visibility = View.VISIBLE
            binding.btnSendInstructions.isEnabled = false
        } else {
            binding.btnSendInstructions.visibility = View.VISIBLE
            binding.cpiSendInstructions.visibility = View.INVISIBLE
            binding.btnSendInstructions.isEnabled = true
        }
    }

}
