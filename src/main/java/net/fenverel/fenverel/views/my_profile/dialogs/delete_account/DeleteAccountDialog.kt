/*
 * A bottom-anchored confirmation dialog for deleting the account, which slides in from below and
 * blurs the activity's background through the activity-scoped view model while it is shown.
 * Tapping delete shows a progress indicator, hands the reason to the dialog's own view model and
 * starts the deletion. On success the dialog slides out, the blur is removed and the callback
 * runs; on error the button comes back and a toast shows the message. The binding is set in
 * onCreateDialog and cleared in onDestroyView, so view access belongs between those two calls.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.delete_account

import androidx.fragment.app.DialogFragment

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogDeleteAccountBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.DeleteReason
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.my_profile.my_data.delete_account.DeleteAccountViewModel

@AndroidEntryPoint(DialogFragment::class)
class DeleteAccountDialog(private val reason: DeleteReason, private var onUserDeleted: () -> Unit) :
    Hilt_DeleteAccountDialog(R.layout.dialog_delete_account) {

    private var _binding: DialogDeleteAccountBinding? = null
    /**
     * Throws if read before onCreateDialog or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the blur request reaches the screen behind the dialog.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val deleteAccountViewModel: DeleteAccountViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The inflated root is passed to the AlertDialog as its content view.
        _binding = DialogDeleteAccountBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireActivity())
            .setView(binding.root)

        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.blurBackground(true)
        // Back presses and outside taps cannot dismiss it, so the blur is lifted only by the close
        // button or a successful deletion.
        isCancelable = false

        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.01f)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start off-screen and slide the dialog up into view
        binding.flDialog.y = Util.toPx(1000).toFloat()
        // Setting y to the offset and then translating by its negative ends the layout at y 0 in
        // its parent, reached over 150 ms.
        binding.flDialog.animate().withEndAction { }.translationYBy(Util.toPx(-1000).toFloat())
            .setDuration(150)

        binding.btnClose.setOnClickListener {
            dismissWithAnimation()
            unBlurBackground()
        }

        binding.btnDeleteAccount.setOnClickListener {
            isLoading(true)

            deleteAccountViewModel.reason = reason
            deleteAccountViewModel.description = "Test"

            deleteAccountViewModel.deleteUser()
        }

        subscribe()
    }

    private fun subscribe() {
        // Each emission runs this; the dismiss animation is only started, so onUserDeleted is
        // called before the slide-out finishes.
        deleteAccountViewModel.deleteUserLiveData.observe(viewLifecycleOwner) {
            isLoading(false)
            dismissWithAnimation()
            unBlurBackground()
            onUserDeleted()
        }

        deleteAccountViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { errorMessage ->
            isLoading(false)
            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * dismiss runs in the end action so the slide-down stays visible before the dialog is removed.
     */
    private fun dismissWithAnimation() {
        binding.flDialog.animate()
            .withEndAction {
                dismiss()
            }.translationYBy(Util.toPx(1000).toFloat()).setDuration(150)
    }

    private fun unBlurBackground() {
        mainViewModel.blurBackground(false)
    }

    /**
     * Hiding and disabling the button while the indicator shows prevents a second delete request
     * during the call.
     */
    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.btnDeleteAccount.visibility = View.INVISIBLE
            binding.cpiDeleteAccount.visibility = View.VISIBLE
            binding.btnDeleteAccount.isEnabled = false
        } else if (!isLoading) {
            binding.btnDeleteAccount.visibility = View.VISIBLE
            binding.cpiDeleteAccount.visibility = View.INVISIBLE
            binding.btnDeleteAccount.isEnabled = true
        }
    }

}
