/*
 * Shows a thank-you panel after an order is rated, docked at the bottom of the screen and sliding
 * in from below. Its own view model chooses the subtitle. The activity-scoped MainViewModel is
 * told to blur the background on start and to unblur it when the dialog closes itself or is
 * cancelled. A coroutine closes the dialog three seconds after its view is created.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order

import androidx.fragment.app.DialogFragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogThanksForRatingBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.OrderRatingType
import net.fenverel.fenverel.views.MainViewModel

@AndroidEntryPoint(DialogFragment::class)
class ThanksForRatingDialog(val rating: OrderRatingType) : Hilt_ThanksForRatingDialog(R.layout.dialog_thanks_for_rating) {
    private var _binding: DialogThanksForRatingBinding? = null
    /**
     * Throws until onCreateDialog has inflated the binding, so any access must come after that
     * point.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    private val thanksForRatingViewModel: ThanksForRatingViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogThanksForRatingBinding.inflate(layoutInflater)

        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // The blur lives in the activity-scoped view model, so it stays on after this dialog is
        // gone unless unBlurBackground resets it.
        mainViewModel.blurBackground(true)
        this.isCancelable = true
        dialog?.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A near-zero dim keeps the window from darkening the screen behind it.
        dialog?.window?.setDimAmount(0.01f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Moves the panel down by toPx(1000), then animates it back up by the same amount over
            // 150 ms, so it ends at its laid-out position.
            flDialog.y = Util.toPx(1000).toFloat()
            flDialog.animate().withEndAction {
            }.translationYBy(Util.toPx(-1000).toFloat()).setDuration(150)

            // Both branches set the same title. The subtitle switches to the support text only
            // when this rating type has at least one subtype.
            if (thanksForRatingViewModel.getRatingSubtypes(rating).isEmpty()) {
                tvTitle.text = resources.getString(R.string.my_orders_thank_you_title)
                tvSubtitle.text =
                  resources.getString(R.string.my_orders_thank_you_subtitle)
            } else {
                tvTitle.text =
                  resources.getString(R.string.my_orders_thank_you_title)
                tvSubtitle.text =
                  resources.getString(R.string.my_orders_thank_you_subtitle_support)
            }
            // Close the dialog on its own after a short pause
            lifecycleScope.launch {
                delay(3000)
                // The unblur on the next line runs as soon as the slide-down starts. It does not
                // wait for the dismiss in the animation's end action.
                dismissWithAnimation()
                unBlurBackground()
            }
        }
    }

    /**
     * A back press or outside touch (isCancelable is true) closes the dialog without the timed
     * path, so the background is unblurred here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        unBlurBackground()
    }

    private fun dismissWithAnimation() {
        // dismiss runs only once the 150 ms slide-down has finished.
        binding.flDialog.animate().withEndAction {
            dismiss()
        }.translationYBy(Util.toPx(1000).toFloat()).setDuration(150)
    }

    private fun unBlurBackground() {
        mainViewModel.blurBackground(false)
    }
}
