/*
 * Shows an order-rating dialog pinned to the bottom of the screen that slides up, lists rating
 * choices and sends the chosen one for `order` through `RateOrderViewModel`. While it is open, the
 * activity-scoped `MainViewModel` blurs the background, and both closing paths remove the blur.
 * Results come back through two LiveData observers. An error shows a toast and restores the send
 * button. Success slides the dialog away and passes the rating type to `onRateSuccess`.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogRateOrderBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.OrderRatingType
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.RatingsRVA
import timber.log.Timber

@AndroidEntryPoint(DialogFragment::class)
class RateOrderDialog(
    var order: Order,
    private var onRateSuccess: (ratingType: OrderRatingType) -> Unit,
) : Hilt_RateOrderDialog(R.layout.dialog_rate_order) {

    private var _binding: DialogRateOrderBinding? = null
    /**
     * Throws if read before `onCreateDialog` has set `_binding`.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it holds the adapter, so the selection logic is reached through it.
     */
    private val rateOrderViewModel: RateOrderViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Every other method reads its views through this binding, so it must be created before
        // the listeners and observers are attached.
        _binding = DialogRateOrderBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
        return alertDialog
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.blurBackground(true)
        // With back press and outside taps disabled, the close button and the success observer are
        // the only ways out, and both call `unBlurBackground`.
        isCancelable = false
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.01f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Start below the screen and slide the dialog up into place
        binding.flDialog.y = Util.toPx(1000).toFloat()
        // Moves up by the same amount it was pushed down, so the dialog ends at its laid-out
        // position after 150 ms.
        binding.flDialog.animate().withEndAction {}.translationYBy(Util.toPx(-1000).toFloat()).duration = 150

        binding.btnClose.setOnClickListener {
            dismissWithAnimation()
            unBlurBackground()
        }

        // Runs on each selection change, so the send button is enabled only while a rating is
        // checked.
        rateOrderViewModel.ratingsRVA = RatingsRVA() {
            Timber.e("Rate Selected ID: ${rateOrderViewModel.ratingsRVA.getCheckedRating()?.id}")
            isBtnEnabled()
        }
        binding.rvRatings.itemAnimator = null
        binding.rvRatings.adapter = rateOrderViewModel.ratingsRVA
        rateOrderViewModel.getListOfRatings()
        binding.rvRatings.visibility = View.VISIBLE

        binding.btnSend.setOnClickListener {
            isLoading(true)
            val selectedRating = rateOrderViewModel.ratingsRVA.getCheckedRating()
            Timber.e("Selected Order Type: ${selectedRating?.id}")
            // `addOrderRating` is called only when a rating is checked.
            selectedRating?.let {
                rateOrderViewModel.addOrderRating(orderId = order.id, orderRatingType = it)
            }
        }

        subscribe()
    }

    private fun subscribe() {
        rateOrderViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            isLoading(false)
        }

        // The emitted value is the `OrderRatingType` that was just stored, and it is passed
        // straight to the caller's callback.
        rateOrderViewModel.isRatingAddedLiveData.observe(viewLifecycleOwner) {
            isLoading(false)
            dismissWithAnimation()
            unBlurBackground()
            onRateSuccess(it)
        }
    }

    private fun dismissWithAnimation() {
        // `dismiss` is deferred until the slide-down finishes, so the exit animation stays
        // visible.
        binding.flDialog.animate().withEndAction {
            dismiss()
        }.translationYBy(Util.toPx(1000).toFloat()).duration = 150
    }

    private fun unBlurBackground() {
        mainViewModel.blurBackground(false)
    }

    private fun isBtnEnabled() {
        binding.btnSend.isEnabled = rateOrderViewModel.ratingsRVA.getCheckedRating() != null
    }

    /**
     * With `true`, swaps the send button for the progress indicator and disables it so a second
     * send can't start. With `false`, reverses that.
     */
    private fun isLoading(on: Boolean) {
        if (on) {
            binding.btnSend.visibility = View.INVISIBLE
            binding.cpiSend.visibility = View.VISIBLE
            binding.btnSend.isEnabled = false
        } else if (!on) {
            binding.btnSend.visibility = View.VISIBLE
            binding.cpiSend.visibility = View.INVISIBLE
            binding.btnSend.isEnabled = true
        }
    }

}
