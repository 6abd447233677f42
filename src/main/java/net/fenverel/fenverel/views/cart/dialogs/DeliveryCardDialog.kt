/*
 * Shows the user's saved cards in a bottom-anchored dialog that slides up on open and down on
 * close, and reports the choice back to the `ISelectCard` parent. While the dialog is showing, the
 * shared `MainViewModel` blurs the screen behind it. Every closing path slides the dialog out and
 * then switches that blur off. `DeliveryCardViewModel` loads the cards. The list and the add-card
 * button appear only after the first cards emission replaces the loading view.
 */
package net.fenverel.fenverel.views.cart.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogDeliveryCardBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.MyCardsRVA
import net.fenverel.fenverel.views.cart.ISelectCard

@AndroidEntryPoint(DialogFragment::class)
class DeliveryCardDialog(private val parent: ISelectCard) :
    Hilt_DeliveryCardDialog(R.layout.dialog_delivery_card) {

    private var _binding: DialogDeliveryCardBinding? = null
    /**
     * Valid only between `onCreateDialog` and `onDestroyView`; any use outside that span throws.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    private val deliveryCardViewModel: DeliveryCardViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog's content is this binding's root, so `flDialog` and the other views all come
        // from here.
        _binding = DialogDeliveryCardBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.blurBackground(true)
        // Back presses and outside taps cannot close the dialog, so every exit goes through a
        // handler that also removes the blur.
        isCancelable = false

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Near-zero dim, since the blur from `MainViewModel` already separates the dialog from the
        // screen.
        dialog?.window?.setDimAmount(0.01f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Slide the dialog in from below
        binding.flDialog.y = Util.toPx(500).toFloat()
        // Starts `Util.toPx(500)` below and moves up by that same amount over 150 ms.
        binding.flDialog.animate().withEndAction {

        }.translationYBy(Util.toPx(-500).toFloat()).duration = 150

        binding.btnClose.setOnClickListener {
            dismissWithAnimation()
            unBlurBackground()
        }

        // The card is passed to the parent at once; the dismiss happens when the 150 ms slide-out
        // ends.
        deliveryCardViewModel.myCardsRVA = MyCardsRVA(2) { _, card ->
            parent.selectDeliveryCard(card)
            dismissWithAnimation()
            unBlurBackground()
        }
        binding.rvMyCards.itemAnimator = null
        binding.rvMyCards.adapter = deliveryCardViewModel.myCardsRVA

        deliveryCardViewModel.getListOfMyCards()

        binding.mcvAddNewCard.setOnClickListener {
            dismissAndAddNewCardWithAnimation()
            unBlurBackground()
        }

        subscribe()
    }

    private fun subscribe() {
        // Only the cards emission hides the loading view, so after an error the loading view
        // stays.
        deliveryCardViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        deliveryCardViewModel.myCardsLiveData.observe(viewLifecycleOwner) {
            binding.rvMyCards.visibility = View.VISIBLE
            binding.mcvAddNewCard.visibility = View.VISIBLE
            binding.lavLoading.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Slides down by the opening offset and dismisses only when the animation ends, while callers
     * remove the blur right away.
     */
    private fun dismissWithAnimation() {
        binding.flDialog.animate().withEndAction {
            dismiss()
        }.translationYBy(Util.toPx(500).toFloat()).duration = 150
    }

    private fun unBlurBackground() = mainViewModel.blurBackground(false)

    private fun dismissAndAddNewCardWithAnimation() {
        binding.flDialog.animate().withEndAction {
            // Dismisses before asking the parent to add a card, so the dialog is gone first.
            dismiss()
            parent.addNewCard()
        }.translationYBy(Util.toPx(500).toFloat()).duration = 150
    }
}
