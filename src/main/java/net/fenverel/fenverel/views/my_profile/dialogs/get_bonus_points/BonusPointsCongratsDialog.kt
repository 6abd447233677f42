/*
 * Shows a bottom-anchored congratulations panel for bonus points that slides in and closes itself
 * after three seconds. onCreateDialog inflates the binding, onStart turns on the activity-wide
 * blur through MainViewModel and styles the window, and onViewCreated starts the slide-in and the
 * timer. The timer and cancel paths both turn the blur off.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points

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
import net.fenverel.fenverel.databinding.DialogBonusPointsCongratsBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.views.MainViewModel

@AndroidEntryPoint(DialogFragment::class)
class BonusPointsCongratsDialog : Hilt_BonusPointsCongratsDialog(R.layout.dialog_bonus_points_congrats) {

    private var _binding: DialogBonusPointsCongratsBinding? = null
    /**
     * Throws if read before onCreateDialog sets _binding.
     */
    private val binding: DialogBonusPointsCongratsBinding
        get() = _binding!!

    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogBonusPointsCongratsBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.blurBackground(true)
        isCancelable = true
        // Full width, content height, bottom gravity, a transparent background and near-zero dim
        // leave the MainViewModel blur as the only backdrop.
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
            // dismiss() waits for the slide-out end action, so the blur is lifted while the panel
            // is still leaving.
            dismissWithAnimation()
            unBlurBackground()
        }
    }

    /**
     * Cancelling skips the slide-out animation but still lifts the blur that the timer would have
     * lifted.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        unBlurBackground()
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
