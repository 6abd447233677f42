/*
 * A warning dialog pinned to the bottom of the screen. While it is up, it blurs the host screen
 * through the activity-scoped MainViewModel. Its frame slides in from below and slides out again
 * before the dialog dismisses. The blur is switched on in onStart and switched off only by the
 * three button handlers, which is why the dialog is made non-cancelable. Each button starts the
 * exit slide and clears the blur, and two of them also run one of the caller's callbacks.
 */
package net.fenverel.fenverel.views.home.dialogs

import androidx.fragment.app.DialogFragment

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogChoosePhotosWarningBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.views.MainViewModel

/**
 * Shown when the user leaves photo selection with photos already selected. The main button
 * (btnStay) runs onPositiveClickCallback, the second one (btnGoBack) onNegativeClickCallback;
 * close only dismisses, leaving the user on the photo picker.
 */
@AndroidEntryPoint(DialogFragment::class)
class ChoosePhotosWarningDialog(
    private val onPositiveClickCallback: () -> Unit,
    private val onNegativeClickCallback: () -> Unit
) : Hilt_ChoosePhotosWarningDialog(R.layout.dialog_choose_photos_warning) {
    /**
     * Scoped to the activity, so the blur flag reaches the screen behind the dialog.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    private var _binding: DialogChoosePhotosWarningBinding? = null
    /**
     * Valid only from onCreateDialog until onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * The binding's root becomes the AlertDialog's whole content, so the layout's own frame
     * supplies the look.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogChoosePhotosWarningBinding.inflate(layoutInflater)

        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.blurBackground(true)
        // Every exit goes through a button that also clears the blur.
        isCancelable = false
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background leaves only flDialog visible, and a dim of 0.01 leaves
        // the backdrop almost undimmed.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.01f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Slides up from y = toPx(500) to y = 0 over 150 ms.
        binding.flDialog.y = Util.toPx(500).toFloat()

        binding.flDialog.animate()
            .translationYBy(Util.toPx(-500).toFloat())
            .setDuration(150L)
            .withEndAction { }

        binding.btnClose.setOnClickListener {
            dismissWithAnimation()
            unBlurBackground()
        }

        binding.btnStay.setOnClickListener {
            dismissWithAnimation()
            unBlurBackground()
            // Runs at once, before the 150 ms exit slide ends and dismiss is called.
            onPositiveClickCallback()
        }

        binding.btnGoBack.setOnClickListener {
            dismissWithAnimation()
            unBlurBackground()
            onNegativeClickCallback()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Moves the frame down by toPx(1000), twice the entry offset, and dismisses only when that
     * slide ends. dismiss commits a fragment transaction, which can throw IllegalStateException
     * once the host has saved its state; the catch prints the error instead of letting it crash.
     */
    private fun dismissWithAnimation() {
        binding.flDialog.animate()
            .translationYBy(Util.toPx(1000).toFloat())
            .setDuration(150L)
            .withEndAction {
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    private fun unBlurBackground() {
        mainViewModel.blurBackground(false)
    }
}
