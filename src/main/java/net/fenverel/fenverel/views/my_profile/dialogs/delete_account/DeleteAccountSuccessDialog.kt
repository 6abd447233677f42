/*
 * Shows a bottom-anchored confirmation panel after account deletion that slides in, then closes
 * itself after three seconds or when cancelled. onCreateDialog inflates the binding, onStart turns
 * on the activity-wide blur through MainViewModel and styles the window, and onViewCreated starts
 * the slide-in and the timer. The timer and cancel paths both lift the blur and call
 * onUserDeleted.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.delete_account

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogDeleteAccountSuccessBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.views.MainViewModel

@AndroidEntryPoint(DialogFragment::class)
class DeleteAccountSuccessDialog(
    private var onUserDeleted: () -> Unit
) : Hilt_DeleteAccountSuccessDialog(R.layout.dialog_delete_account_success) {

    private var _binding: DialogDeleteAccountSuccessBinding? = null
    /**
     * Non-null view of _binding, valid only after onCreateDialog has inflated it; reading it
     * earlier makes the !! throw.
     */
    private val binding: DialogDeleteAccountSuccessBinding
        get() = _binding!!

    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogDeleteAccountSuccessBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.blurBackground(true)
        isCancelable = true
        // Full width, content height, bottom gravity, a transparent background and near-zero dim
        // leave the MainViewModel blur as the only backdrop behind the panel.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.window?.setDimAmount(0.01f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Slide the dialog in from below the screen
        binding.flDialog.y = Util.toPx(1000).toFloat()
        // Starting at y = toPx(1000) and moving by toPx(-1000) over 150 ms lands the panel at y =
        // 0.
        binding.flDialog.animate().withEndAction {
        }.translationYBy(Util.toPx(-1000).toFloat()).setDuration(150)

        // Close automatically after three seconds
        lifecycleScope.launch {
            delay(3000)
            // The slide-out runs asynchronously and dismiss() fires only in its end action, so the
            // blur is lifted and onUserDeleted runs while the panel is still leaving.
            dismissWithAnimation()
            unBlurBackground()
            onUserDeleted()
        }
    }

    /**
     * A back press or outside tap comes here instead, skipping the slide-out but doing the same
     * cleanup and callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        unBlurBackground()
        onUserDeleted()
    }

    private fun dismissWithAnimation() {
        binding.flDialog.animate().withEndAction {
            dismiss()
        }.translationYBy(Util.toPx(1000).toFloat()).setDuration(150)
    }

    private fun unBlurBackground() {
        mainViewModel.blurBackground(false)
    }

}
