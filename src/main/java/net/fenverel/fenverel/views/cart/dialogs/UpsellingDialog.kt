/*
 * Shows a bottom-anchored dialog that lists the products of one UpsellingAction and reports the
 * user's pick through callbacks. onCreateDialog wraps the inflated binding in an AlertDialog.
 * onStart blurs the screen behind it through the activity-scoped MainViewModel and styles the
 * window. onViewCreated slides the panel in and wires the list and buttons. The pick is held in
 * UpsellingViewModel and passed to onProductSelected on Next, while Close and cancel call onClose,
 * and all three exits turn the blur off.
 */
package net.fenverel.fenverel.views.cart.dialogs

import androidx.fragment.app.DialogFragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogUpsellingBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.models.UpsellingAction
import net.fenverel.fenverel.models.UpsellingProduct
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.UpsellingProductsRVA

/***
 * =======================================================================================
 * UPSELLING DIALOG
 * =======================================================================================
 */
@AndroidEntryPoint(DialogFragment::class)
class UpsellingDialog(
    private var onProductSelected: (Product) -> Unit,
    private var onClose: () -> Unit,
    private var upsellingAction: UpsellingAction,
) : Hilt_UpsellingDialog(R.layout.dialog_upselling) {

    /**
     * Set in onCreateDialog, so the binding getter throws if it is read before that.
     */
    private var _binding: DialogUpsellingBinding? = null
    private val binding get() = _binding!!

    /**
     * Activity-scoped, so the blur it toggles applies to the screen behind the dialog.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Fragment-scoped holder for the list adapter and the current selection.
     */
    private val upsellingViewModel: UpsellingViewModel by viewModels()

    /***
     * =======================================================================================
     * LIFECYCLES
     * =======================================================================================
     */

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here so the AlertDialog can host the root view.
        _binding = DialogUpsellingBinding.inflate(layoutInflater)

        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onStart() {
        super.onStart()

        // Paired with unBlurBackground on Close, Next and cancel.
        mainViewModel.blurBackground(true)

        setCancelable(true)

        // Full width, content height and anchored at the bottom. The transparent background lets
        // the layout's own shape show, and a 0.01 dim leaves the blurred screen nearly undimmed.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.01f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * A back press or outside touch ends here instead of in the Close listener, so this path needs
     * its own unblur and onClose.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        unBlurBackground()
        onClose()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Slide In animation
        binding.flDialog.y = Util.toPx(1000).toFloat()
        // The panel starts Util.toPx(1000) pixels below its place and moves up by that same amount
        // over 150 ms.
        binding.flDialog
            .animate()
            .withEndAction {}
            .translationYBy(Util.toPx(-1000).toFloat())
            .setDuration(150)


        with (binding) {

            btnClose.setOnClickListener {

                // Slides the panel out first, and dismiss runs only once that animation ends.
                dismissWithAnimation()
                unBlurBackground()

                onClose()
            }

            btnNext.setOnClickListener {

                // Dismissed at once, without the slide-out animation.
                dismiss()
                unBlurBackground()

                // Nothing is forwarded when no product was picked.
                upsellingViewModel.selectedProduct?.let { selectedProduct ->
                    onProductSelected(selectedProduct)
                }
            }
            // Enabled only by the selection callback below.
            btnNext.isEnabled = false


            with(upsellingViewModel) {
                // The callback tags the chosen product with this action's id and its target
                // product id before Next sends it on.
                upsellingProductsRVA = UpsellingProductsRVA(
                    onUpsellingProductSelected = { upsellingProduct: UpsellingProduct ->
                        upsellingViewModel.selectedProduct = upsellingProduct.product
                        upsellingViewModel.selectedProduct?.upsellingActionId = upsellingAction.id
                        upsellingViewModel.selectedProduct?.upsellingTargetProductId =
                            upsellingAction.targetProduct?.id

                        binding.btnNext.isEnabled = true
                    }
                )

                upsellingProductsRVA.upsellingProducts = upsellingAction.products.toMutableList()
            }


            // Item changes are drawn without the default change animation.
            rvProducts.itemAnimator = null
            rvProducts.adapter = upsellingViewModel.upsellingProductsRVA

        }


    }

    /***
     * =======================================================================================
     * UI
     * =======================================================================================
     */

    private fun dismissWithAnimation() {
        binding.flDialog
            .animate()
            .withEndAction { dismiss() }
            .translationYBy(Util.toPx(1000).toFloat())
            .setDuration(150)
    }

    /***
     * =======================================================================================
     * Other
     * =======================================================================================
     */

    private fun unBlurBackground() {
        // Turns off the blur set in onStart.
        mainViewModel.blurBackground(false)
    }
}
