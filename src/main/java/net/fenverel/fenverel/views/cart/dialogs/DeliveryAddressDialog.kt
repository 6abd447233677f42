/*
 * Shows a bottom-anchored dialog listing the user's saved addresses. Picking an address passes it
 * to the `ISelectAddress` parent, and "add new" hands control back through
 * `parent.addNewAddress()`. The activity-scoped `MainViewModel` blurs the background while the
 * dialog is open. Each button path clears the blur again. The binding is created in
 * `onCreateDialog`, used by the later view callbacks, and released in `onDestroyView`.
 */
package net.fenverel.fenverel.views.cart.dialogs

import androidx.fragment.app.DialogFragment

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogDeliveryAddressBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.MyAddressesRVA
import net.fenverel.fenverel.views.cart.ISelectAddress

@AndroidEntryPoint(DialogFragment::class)
class DeliveryAddressDialog(private val parent: ISelectAddress) : Hilt_DeliveryAddressDialog(R.layout.dialog_delivery_address) {

    private var _binding: DialogDeliveryAddressBinding? = null
    /**
     * Only valid between `onCreateDialog` and `onDestroyView`; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!
    private val mainViewModel: MainViewModel by activityViewModels()
    private val deliveryAddressViewModel: DeliveryAddressViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogDeliveryAddressBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.blurBackground(true)
        // With cancelling disabled, only the close, address and add buttons can end the dialog,
        // and each of them also clears the blur.
        isCancelable = false
        dialog?.window?.setLayout(
            MATCH_PARENT,
            WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        // A near-zero dim keeps the window almost undarkened; the backdrop effect comes from the
        // blur requested above.
        dialog?.window?.setDimAmount(0.01f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panel starts `Util.toPx(500)` lower and slides up by the same amount over 150 ms, so
        // it ends where the layout placed it.
        binding.flDialog.y = Util.toPx(500).toFloat()
        binding.flDialog.animate()
            .withEndAction {  }
            .translationYBy(Util.toPx(-500).toFloat())
            .duration=150L
        binding.btnClose.setOnClickListener {
            dismissWithAnimation()
            unBlurBackground()
        }
        deliveryAddressViewModel.myAddressesRVA = MyAddressesRVA(2) { _, address: Address ->
            parent.selectDeliveryAddress(address)
            dismissWithAnimation()
            unBlurBackground()
        }
        // With no item animator, list updates are drawn without change animations.
        binding.rvMyAddresses.itemAnimator = null
        binding.rvMyAddresses.adapter = deliveryAddressViewModel.myAddressesRVA
        // The loading indicator stays visible until the list observer below fires.
        deliveryAddressViewModel.getListOfMyAddresses()
        binding.mcvAddNewAddress.setOnClickListener {
            dismissAndAddNewAddressWithAnimation()
            unBlurBackground()
        }

        subscribe()
    }

    private fun subscribe() {
        deliveryAddressViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // Any emitted value, even an empty list, reveals the list and add button and hides the
        // loader; the value itself is ignored here.
        deliveryAddressViewModel.myAddressesLiveData.observe(viewLifecycleOwner) { _ ->
            binding.rvMyAddresses.visibility = View.VISIBLE
            binding.mcvAddNewAddress.visibility = View.VISIBLE
            binding.lavLoading.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun dismissWithAnimation() {
        // Slides the panel back down by the same distance it rose, then dismisses once the
        // animation ends.
        binding.flDialog.animate()
            .withEndAction {
                dismiss()
            }
            .translationYBy(Util.toPx(500).toFloat())
            .duration=150L
    }

    private fun dismissAndAddNewAddressWithAnimation() {
        binding.flDialog.animate()
            .withEndAction {
                dismiss()
                // Called inside the end action, so the parent is asked to add an address only
                // after the slide-out finishes and the dialog is dismissed.
                parent.addNewAddress()
            }
            .translationYBy(Util.toPx(500).toFloat())
            .duration=150L
    }

    private fun unBlurBackground() {
        mainViewModel.blurBackground(false)
    }
}
