/*
 * Shows a bottom-pinned confirmation dialog whose texts are picked by an integer type, and runs a
 * caller-supplied action when the delete button is pressed. The binding is inflated in
 * onCreateDialog and set as the AlertDialog's content, then filled and slid in during
 * onViewCreated, and cleared in onDestroyView. From onStart the dialog asks the activity-scoped
 * MainViewModel to blur the background, and each button handler clears that blur and slides the
 * panel out before dismissing.
 */
package net.fenverel.fenverel.views.dialogs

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
import net.fenverel.fenverel.databinding.DialogAreYouSureBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.views.MainViewModel

@AndroidEntryPoint(DialogFragment::class)
class AreYouSureDialog(private val type: Int, private var onDeleteClicked: () -> Unit) : Hilt_AreYouSureDialog(R.layout.dialog_are_you_sure) {
    private val mainViewModel by activityViewModels<MainViewModel>()

    private var _binding: DialogAreYouSureBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogAreYouSureBinding.inflate(layoutInflater)

        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.blurBackground(true)
        // The back key and outside taps no longer close the dialog, so it closes through the
        // button handlers, which also clear the blur.
        isCancelable = false
        // Full width and content height, pinned to the bottom on a transparent window, so only the
        // panel's own drawable shows.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Near-zero dim leaves the darkening to the blur requested above.
        dialog?.window?.setDimAmount(0.01f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The panel starts pushed down by Util.toPx(500) and moves back up by the same amount over
        // 150 ms; the animator starts on its own without a start() call.
        binding.flDialog.y = Util.toPx(500).toFloat()

        binding.flDialog.animate()
            .translationYBy(Util.toPx(-500).toFloat())
            .setDuration(150L)
            .withEndAction { }

        // Type 0 uses album texts, 1 cart deletion, 2 the cart title with the album check
        // question, and 3 cart deletion with the upselling subtitle; any other value keeps the
        // layout's texts.
        when (type) {
            0 -> {
                binding.tvTitle.text = resources.getString(R.string.album_dialog_title)
                binding.tvSubtitle.text = resources.getString(R.string.album_dialog_subtitle)
                binding.btnCancel.text = resources.getString(R.string.album_dialog_button_1)
                binding.btnDelete.text = resources.getString(R.string.album_dialog_button_2)
            }
            1 -> {
                binding.tvTitle.text = resources.getString(R.string.cart_delete_item_dialog_title)
                binding.tvSubtitle.text =
                    resources.getString(R.string.cart_delete_item_dialog_subtitle)
                binding.btnCancel.text =
                    resources.getString(R.string.cart_delete_item_dialog_button_1)
                binding.btnDelete.text =
                    resources.getString(R.string.cart_delete_item_dialog_button_2)
            }
            2 -> {
                binding.tvTitle.text = resources.getString(R.string.cart_delete_item_dialog_title)
                binding.tvSubtitle.text =
                    resources.getString(R.string.album_check_popup_messsage)
                binding.btnCancel.text = resources.getString(R.string.i_did_not)
                binding.btnDelete.text = resources.getString(R.string.i_did)
            }
            3 -> {
                binding.tvTitle.text = resources.getString(R.string.cart_delete_item_dialog_title)
                binding.tvSubtitle.text =
                    resources.getString(R.string.cart_delete_item_dialog_subtitle_upselling)
                binding.btnCancel.text =
                    resources.getString(R.string.cart_delete_item_dialog_button_1)
                binding.btnDelete.text =
                    resources.getString(R.string.cart_delete_item_dialog_button_2)
            }
        }

        // Close and cancel do the same thing: slide out and clear the blur without running the
        // action.
        binding.btnClose.setOnClickListener {
            dismissWithAnimation()
            unBlurBackground()
        }

        binding.btnCancel.setOnClickListener {
            dismissWithAnimation()
            unBlurBackground()
        }

        binding.btnDelete.setOnClickListener {
            dismissWithAnimation()
            unBlurBackground()
            // Runs at once, not after the 150 ms slide-out, so the action happens while the dialog
            // is still on screen.
            onDeleteClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Moves the panel down by Util.toPx(1000), twice the entry offset, before dismiss() runs in
     * the end action; any exception from dismiss() is printed instead of escaping the animation
     * callback.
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
