/*
 * Shows the screen that follows a password-reset request. It inflates a view binding, builds a
 * message whose middle phrase is a bold, coloured link, and sets the log-in button to navigate to
 * email login. Tapping the link asks this screen's own view model to send the reset again, using
 * the email address held by the activity-scoped shared view model. Error and success messages from
 * that view model appear as short toasts.
 */
package net.fenverel.fenverel.views.login_register.login.instructions_sent

import androidx.fragment.app.Fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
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
import net.fenverel.fenverel.databinding.FragmentInstructionsSentBinding
import net.fenverel.fenverel.views.login_register.LoginRegisterViewModel

@AndroidEntryPoint(Fragment::class)
class InstructionsSentFragment : Hilt_InstructionsSentFragment() {

    private var _binding: FragmentInstructionsSentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so it is shared with the other login screens; the reset email
     * address is read from here.
     */
    private val loginRegisterViewModel: LoginRegisterViewModel by activityViewModels()
    private val instructionsSentViewModel: InstructionsSentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInstructionsSentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old views be freed while the fragment instance stays on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnLogIn.isEnabled = true

        val noEmailString = resources.getString(R.string.instructions_sent_no_email)
        val sendEmailString = resources.getString(R.string.instructions_sent_send_email)
        val sendAgainString = resources.getString(R.string.instructions_sent_again)

        val spannableBuilder = SpannableStringBuilder(noEmailString)
        spannableBuilder.append(" ")
        spannableBuilder.append(sendEmailString)

        // The range covers exactly the send-email phrase just appended. For example, with a
        // 10-character first string and a 5-character phrase, the length is 16 and the span runs
        // from 11 to 16. All three spans must be set before the later appends, because they are
        // measured from the current end.
        spannableBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    instructionsSentViewModel.resetPassword(loginRegisterViewModel.emailAddressForPasswordReset)
                }
            },
            spannableBuilder.length - sendEmailString.length,
            spannableBuilder.length,
            0
        )
        spannableBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            spannableBuilder.length - sendEmailString.length,
            spannableBuilder.length,
            0
        )
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_pink_1
                )
            ),
            spannableBuilder.length - sendEmailString.length,
            spannableBuilder.length,
            0
        )
        // Text added after the spans falls outside their ranges, so it stays plain and cannot be
        // clicked.
        spannableBuilder.append(" ")
        spannableBuilder.append(sendAgainString)
        spannableBuilder.append(" ")

        binding.apply {
            // Without this movement method, the ClickableSpan never receives taps.
            tvSendEmailAgain.movementMethod = LinkMovementMethod.getInstance()
            tvSendEmailAgain.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
            btnLogIn.setOnClickListener {
                findNavController().navigate(
                    InstructionsSentFragmentDirections
                        .actionInstructionsSentFragmentToLoginByEmailFragment()
                )
            }
        }

        subscribe()
    }

    private fun subscribe() {
        // Tying the observers to the view lifecycle stops delivery after onDestroyView and avoids
        // stacking observers when the view is recreated.
        instructionsSentViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        instructionsSentViewModel.successMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }
}
