/*
 * Shows a promo code error as a bottom-anchored dialog that cannot be cancelled. It slides up when
 * shown and slides down before it is dismissed. While it is open, it asks the activity-scoped
 * MainViewModel to blur the screen behind it. onCreateDialog sets the binding that onViewCreated
 * and the close handler read, so that must happen first.
 */
package net.fenverel.fenverel.views.cart.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogPromoCodeErrorBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.misc.hideKeyboard
import net.fenverel.fenverel.views.MainViewModel

@AndroidEntryPoint(DialogFragment::class)
class PromoCodeErrorDialog : Hilt_PromoCodeErrorDialog(R.layout.dialog_promo_code_error) {

    private var _binding: DialogPromoCodeErrorBinding? = null
    private val binding get() = _binding!!

    /**
     * The view model is shared with the host activity, so the blur state set here reaches that
     * activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogPromoCodeErrorBinding.inflate(layoutInflater)

        val builder = AlertDialog.Builder(requireActivity())
            .setView(binding.root)

        return builder.create()
    }

    override fun onStart() {
        super.onStart()

        mainViewModel.blurBackground(true)

        // Back presses and outside taps cannot close the dialog, so btnClose is the only way shown
        // to turn the blur off again.
        this.isCancelable = false

        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(0))
            // The near-zero dim leaves the backdrop almost undimmed.
            window?.setDimAmount(0.01f)
            window?.setGravity(Gravity.BOTTOM)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onDestroy() {
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The panel starts at y equal to toPx(+500), and the 150 ms animation shifts it by
            // toPx(-500), so it slides up by exactly that offset.
            flDialog.y = Util.toPx(+500).toFloat()
            flDialog.animate()
                .withEndAction { }
                .translationYBy(Util.toPx(-500).toFloat())
                .duration = 150

            btnClose.setOnClickListener {
                it.hideKeyboard()
                dismissWithAnimation()
                // This runs at once, so the blur lifts while the panel is still sliding out.
                unBlurBackground()
            }
        }
    }

    private fun dismissWithAnimation() {
        binding.flDialog.apply {
            animate()
                .withEndAction { this@PromoCodeErrorDialog.dismiss() }
                .translationYBy(Util.toPx(+500).toFloat())
                .duration = 150
        }
    }

    private fun unBlurBackground() {
        mainViewModel.blurBackground(false)
    }
}
