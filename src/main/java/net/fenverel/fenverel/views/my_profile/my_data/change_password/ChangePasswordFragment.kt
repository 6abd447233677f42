/*
 * Lets the user change their password. Two text fields write their trimmed text into the view
 * model's PasswordRequest, and each edit re-checks whether the submit button may be enabled. Edits
 * to the new password also redraw a three-bar strength indicator. Pressing the button shows a
 * progress indicator and rejects a new password equal to the current one locally; otherwise it
 * asks the view model to update. Two LiveData observers then restore the button and either pop the
 * back stack on success or show a toast with the error message.
 */
package net.fenverel.fenverel.views.my_profile.my_data.change_password

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentChangePasswordBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.requests.PasswordRequest
import net.fenverel.fenverel.views.MainViewModel

@AndroidEntryPoint(Fragment::class)
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws if it is read outside that window, so listeners and observers must not outlive the
     * view.
     */
    private var _binding: FragmentChangePasswordBinding? = null
    private val binding get() = _binding!!

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val changePasswordViewModel by viewModels<ChangePasswordViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh request is set each time the view is created, so values typed into an earlier
        // view do not carry over; the two watchers below fill it in as the user types.
        changePasswordViewModel.passwordRequest = PasswordRequest()

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.etCurrentPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears a previously shown field error, such as the same-password error
                // set by the button handler.
                binding.tilCurrentPassword.error = null

                // The request always holds trimmed text, so leading or trailing spaces never reach
                // the view model.
                changePasswordViewModel.passwordRequest.oldPassword = binding.etCurrentPassword.text.toString().trim()
                isBtnEnabled()
            }
        })

        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilNewPassword.error = null

                // The strength check below reads the field again rather than the request, but both
                // use the same trimmed text.
                changePasswordViewModel.passwordRequest.password = binding.etNewPassword.text.toString().trim()
                isBtnEnabled()
                updatePasswordStrength()
            }
        })

        // Loading is switched on before validation, so the early return must switch it off again
        // to bring the button back.
        binding.btnChangePassword.setOnClickListener {
            isLoading(true)

            // Compares trimmed text to match what was stored in the request, so "abc " and "abc"
            // count as the same password.
            if (binding.etNewPassword.text.toString().trim() == binding.etCurrentPassword.text.toString().trim()) {
                binding.tilNewPassword.error = getString(R.string.change_password_same_password)
                isLoading(false)
                return@setOnClickListener
            }

            changePasswordViewModel.updatePassword()
        }

        subscribe()
    }

    private fun subscribe() {
        // A true result leaves the screen; a false result only restores the button and leaves the
        // typed fields as they are.
        changePasswordViewModel.updatePasswordLiveData.observe(viewLifecycleOwner) {
            isLoading(false)

            if (it)
                findNavController().popBackStack()
        }

        // Errors end loading as well, so the user can edit the fields and submit again.
        changePasswordViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            isLoading(false)
        }
    }

    /**
     * The button is enabled only when both fields are non-empty and the new password scores
     * neither 0 nor 1. For example, a filled current password and a new password scoring 2 enable
     * it, while a score of 1 keeps it disabled. The emptiness checks use the raw text, but the
     * score uses trimmed text.
     */
    private fun isBtnEnabled() {
        binding.btnChangePassword.isEnabled =
            binding.etNewPassword.text?.isNotEmpty() == true &&
            binding.etCurrentPassword.text?.isNotEmpty() == true &&
            getPasswordStrength() != 0 &&
            getPasswordStrength() != 1
    }

    /**
     * Scores the trimmed new password, the same text that is stored in the request.
     */
    private fun getPasswordStrength() = Util.getPasswordStrength(binding.etNewPassword.text.toString().trim())

    private fun updatePasswordStrength() {
        // The strength row is shown only while the new-password field has text; otherwise the else
        // branch resets it.
        if (binding.etNewPassword.text?.isNotEmpty() == true) {
            val strengthString = Util.getPasswordStrengthString(
                requireContext(),
                binding.etNewPassword.text.toString().trim()
            )
            binding.llPasswordStrength.visibility = View.VISIBLE
            binding.tvPasswordStrength.text = strengthString
            binding.tvPasswordStrength.visibility = View.VISIBLE

            // Color the three strength bars according to the strength level
            when (getPasswordStrength()) {
                // Scores 0 and 1 look the same, with one red bar. Score 2 shows two yellow bars
                // and score 3 shows three green bars. Any other value leaves the bars as they
                // were.
                0 -> {
                    binding.vStrengthOne.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_red) }
                    binding.vStrengthTwo.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray) }
                    binding.vStrengthThree.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray) }
                }

                1 -> {
                    binding.vStrengthOne.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_red) }
                    binding.vStrengthTwo.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray) }
                    binding.vStrengthThree.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray) }
                }

                2 -> {
                    binding.vStrengthOne.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_yellow) }
                    binding.vStrengthTwo.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_yellow) }
                    binding.vStrengthThree.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray) }
                }

                3 -> {
                    binding.vStrengthOne.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_green) }
                    binding.vStrengthTwo.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_green) }
                    binding.vStrengthThree.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_green) }
                }
            }

        } else {
            // An empty field resets all three bars to gray and hides the label and its row, so the
            // next character typed starts from a clean state.
            binding.vStrengthOne.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray) }
            binding.vStrengthTwo.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray) }
            binding.vStrengthThree.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_pass_strength_gray) }

            binding.tvPasswordStrength.visibility = View.GONE
            binding.llPasswordStrength.visibility = View.GONE
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout while the progress
     * indicator is shown in its place.
     */
    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.btnChangePassword.visibility = View.INVISIBLE
            binding.cpiChangePassword.visibility = View.VISIBLE
            binding.btnChangePassword.isEnabled = false
        } else if (!isLoading) {
            binding.btnChangePassword.visibility = View.VISIBLE
            binding.cpiChangePassword.visibility = View.INVISIBLE
            binding.btnChangePassword.isEnabled = true
        }
    }
}
