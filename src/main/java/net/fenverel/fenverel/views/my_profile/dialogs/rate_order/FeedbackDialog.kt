/*
 * Shows a bottom-sheet style dialog where the user picks reasons and/or types a comment to rate an
 * order, then sends the rating. The view model keeps the comment and reasons adapter and reports
 * results through two LiveData streams. Those streams drive the loading state, dismissal and the
 * success callback. The panel slides in from below on creation and slides out before every
 * dismissal, and the activity background is blurred while the dialog shows.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order

import androidx.fragment.app.DialogFragment

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogFeedbackBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.misc.hideKeyboard
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.OrderRatingType
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.ReasonsRVA

@AndroidEntryPoint(DialogFragment::class)
class FeedbackDialog(
    private val order: Order,
    private val rating: OrderRatingType,
    private var onRateSuccess: (OrderRatingType) -> Unit
) : Hilt_FeedbackDialog(R.layout.dialog_feedback) {

    /**
     * Set in onCreateDialog, which runs before onViewCreated, so binding is non-null for all later
     * view code.
     */
    private var _binding: DialogFeedbackBinding? = null
    private val binding get() = _binding!!

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val feedbackViewModel: FeedbackViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogFeedbackBinding.inflate(layoutInflater)

        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    /**
     * Blurs the activity background and makes the window full-width, bottom-aligned and
     * transparent, resizing for the keyboard; back press and outside taps do not cancel it.
     */
    override fun onStart() {
        super.onStart()
        mainViewModel.blurBackground(true)
        isCancelable = false
        dialog?.also{
            it.window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setDimAmount(0.01f)
                setGravity(Gravity.BOTTOM)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    override fun onDestroy() {
        // Resets the window's keyboard adjust mode set in onStart.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting y to P makes translationY equal P minus the top, and moving by minus P leaves y
        // at 0, so the panel slides up into place over 150 ms.
        binding.flDialog.y = Util.toPx(1000).toFloat()
        binding.flDialog.animate().withEndAction {

        }.translationYBy(Util.toPx(-1000).toFloat()).duration = 150

        binding.etAnswer.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilAnswer.error = null
                // Stores the trimmed text, while isBtnEnabled checks the raw text, so spaces alone
                // still enable sending.
                feedbackViewModel.comment = binding.etAnswer.text.toString().trim()
                isBtnEnabled()
            }
        })

        binding.btnClose.setOnClickListener {
            it.hideKeyboard()
            // The slide-out runs first; the dialog is dismissed only in its end action.
            dismissWithAnimation()
            unBlurBackground()
        }

        // The adapter calls back on each reason toggle so the send button tracks the checked set.
        feedbackViewModel.reasonsRVA = ReasonsRVA { isBtnEnabled() }
        binding.rvReasons.also {
            // Without an item animator, toggling a reason updates its row without an animation.
            it.itemAnimator = null
            it.adapter = feedbackViewModel.reasonsRVA
        }
        // Loads the reasons that match the chosen rating.
        feedbackViewModel.getListOfReasons(rating)
        binding.rvReasons.isVisible = true

        binding.btnSendAnswer.setOnClickListener {
            isLoading(true)
            it.hideKeyboard()
            feedbackViewModel.addOrderRating(
                order.id, rating, feedbackViewModel.reasonsRVA.getCheckedReasons() as ArrayList<OrderRatingType>
            )
        }

        subscribe()
    }

    private fun subscribe() {
        // On an error a toast is shown and the send button is restored so the user can retry.
        feedbackViewModel.errorMessageLiveData
            .observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                isLoading(false)
            }

        // On success the dialog slides out, the blur is removed and the caller gets the rating.
        feedbackViewModel.isRatingAddedLiveData
            .observe(viewLifecycleOwner){
                isLoading(false)
                dismissWithAnimation()
                unBlurBackground()
                onRateSuccess(rating)
            }
    }

    private fun dismissWithAnimation() {
        binding.flDialog.animate().withEndAction {
            dismiss()
        }.translationYBy(Util.toPx(1000).toFloat()).duration = 150
    }

    private fun unBlurBackground() {
        mainViewModel.blurBackground(false)
    }

    // Sending is allowed once a reason is checked or a comment is typed
    private fun isBtnEnabled() {
        binding.btnSendAnswer.isEnabled = feedbackViewModel.reasonsRVA.getCheckedReasons().isNotEmpty()
                || !binding.etAnswer.text.isNullOrEmpty()
    }

    /**
     * Invisible rather than gone keeps the button's space, so the progress indicator takes its
     * place without a layout jump; false re-enables the button whatever the current input.
     */
    private fun isLoading(bool: Boolean) {
        when(bool) {
            true -> {
                binding.btnSendAnswer.isInvisible = true
                binding.cpiSendAnswer.isVisible = true
                binding.btnSendAnswer.isEnabled = false
            }
            false -> {
                binding.btnSendAnswer.isInvisible = false
                binding.cpiSendAnswer.isInvisible = true
                binding.btnSendAnswer.isEnabled = true
            }
        }
    }
}
