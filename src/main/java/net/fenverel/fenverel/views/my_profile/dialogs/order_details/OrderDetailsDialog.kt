/*
 * Shows one order's details in a dialog pinned to the bottom of the screen, and blurs the screen
 * behind it through the activity-scoped MainViewModel. When the view is created, it gives the
 * order to OrderDetailsViewModel and fills the text views. The value part of each label is made
 * bold and colored with spans. Sections are shown or hidden depending on which order fields are
 * null, and the products list adapter is attached. The close and rate buttons both slide the panel
 * out, dismiss the dialog and clear the blur; rate also passes the order to the constructor
 * callback.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.order_details

import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogOrderDetailsBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.ProductsInOrderRVA

/**
 * The order and the rate callback come in through the constructor, and onViewCreated reads both.
 */
@AndroidEntryPoint(DialogFragment::class)
class OrderDetailsDialog(
    var order: Order,
    private var onRateOrderClicked: (Order) -> Unit) : Hilt_OrderDetailsDialog(R.layout.dialog_order_details) {

    private val mainViewModel: MainViewModel by activityViewModels()
    private val orderDetailsViewModel: OrderDetailsViewModel by viewModels()

    private var _binding: DialogOrderDetailsBinding? = null
    /**
     * Throws if read before onCreateDialog sets the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Inflates the binding here so that the views exist before onViewCreated fills them.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogOrderDetailsBinding.inflate(layoutInflater)

        val builder = AlertDialog.Builder(requireActivity())
            .setView(binding.root)

        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.blurBackground(true)
        // Back and outside taps cannot cancel the dialog, so it only closes through btnClose or
        // btnRate, and both of those clear the blur.
        isCancelable = false

        // Full width and wrap height, with a transparent background so that the layout's own shape
        // shows, almost no dim, and anchored to the bottom.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.01f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The rate-button check further down reads the order back from the view model, so this
        // assignment must come first.
        orderDetailsViewModel.order = order

        // parseColor expects a form such as #RRGGBB, and a missing or malformed color throws here.
        val statusColor = Color.parseColor(order.statusDetails?.color)
        // Starts the panel Util.toPx(1000) pixels lower and moves it up by the same amount over
        // 150 ms, so it slides in and ends at its layout position.
        binding.flDialog.y = Util.toPx(1000).toFloat()
        binding.flDialog.animate()
            .withEndAction { }
            .translationYBy(Util.toPx(-1000).toFloat())
            .setDuration(150L)

        binding.tvTrackingNumber.apply {
            // OR-ing the flag adds the underline and keeps the other paint flags.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG    // underline

            setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(order.trackingUrl)
                startActivity(intent)
            }
        }

        binding.ivTrackingCopy.setOnClickListener {
            val clipboard: ClipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the tracking URL, not the tracking id shown in the text view.
            val clipData = ClipData.newPlainText("Fenverel Tracking URL", order.trackingUrl)
            clipboard.setPrimaryClip(clipData)

            Toast.makeText(requireContext(), getString(R.string.my_orders_tracking_copied), Toast.LENGTH_LONG).show()
        }

        // The text shows trackingId, while a click opens trackingUrl.
        binding.tvTrackingNumber.text = order.trackingId

        binding.btnClose.setOnClickListener {
            // The blur is cleared at once, but the dialog only goes away after the slide-out
            // animation ends.
            dismissWithAnimation()
            unBlurBackground()
        }

        val statusName = order.statusDetails?.name

        // Fills the title template with the order id.
        var text = String.format(resources.getString(R.string.my_orders_details_title), order.id.toString())
        binding.tvTitle.text = text

        // some orders do not have tracking code
        if (order.trackingId == null) {
            binding.vTrackingDevider.visibility = View.GONE
            binding.tvTrackingNumber.visibility = View.GONE
            binding.tvTracking.visibility = View.GONE
            binding.ivTrackingCopy.visibility = View.GONE
        }

        // format status text
        val statusNameLabel: String = statusName!!
        // Throws if statusDetails or its name is null. Example: with template "Status: %s" and
        // name "Shipped", the text is "Status: Shipped", position is 8, and the span covers
        // characters 8 to 15.
        text = String.format(resources.getString(R.string.my_orders_details_status), statusNameLabel)
        // indexOf returns the first match, so if the template's fixed text already contains the
        // value, the spans land on that earlier text.
        var position = text.indexOf(statusNameLabel)
        val statusSS = SpannableString(text)
        val boldSpan = StyleSpan(Typeface.BOLD)
        statusSS.setSpan(boldSpan, position, position + statusNameLabel.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        statusSS.setSpan(ForegroundColorSpan(statusColor), position, position + statusNameLabel.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvStatus.text = statusSS

        // format date
        if (order.createdAt != null) {
            val date = Util.getDateAsString(order.createdAt!!)
            text = String.format(resources.getString(R.string.my_orders_details_date), date)
            position = text.indexOf(date)
            val dateSS = SpannableString(text)
            dateSS.setSpan(StyleSpan(Typeface.BOLD), position, position + date.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            dateSS.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_black_1)), position, position + date.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvDate.text = dateSS
        }

        // delivery price
        val deliveryPrice = order.deliveryLabel
        // The same first-match span approach as the status label, but colored with color_black_1.
        text = String.format(resources.getString(R.string.my_orders_details_delivery_price), deliveryPrice)
        position = text.indexOf(deliveryPrice)
        val deliveryPriceSS = SpannableString(text)
        deliveryPriceSS.setSpan(StyleSpan(Typeface.BOLD), position, position + deliveryPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        deliveryPriceSS.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_black_1)), position, position + deliveryPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDeliveryPrice.text = deliveryPriceSS

        // total price
        val totalPice = order.priceLabel
        text = String.format(resources.getString(R.string.my_orders_details_total_price), totalPice)
        position = text.indexOf(totalPice)
        val totalPriceSS = SpannableString(text)
        totalPriceSS.setSpan(StyleSpan(Typeface.BOLD), position, position + totalPice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        totalPriceSS.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_black_1)), position, position + totalPice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTotalPrice.text = totalPriceSS

        // payment method
        binding.tvPayment.text = orderDetailsViewModel.getPayingMethodName()

        // credit card
        if (order.card != null) {
            binding.tvCardName.text = order.card?.brand
            // Joins the card_first_12 string, a space and the card's last four digits.
            val last4Numbers: String = resources.getString(R.string.card_first_12) + " " + order.card?.last4
            binding.tvCardNumber.text = last4Numbers
            binding.tvCardName.visibility = View.VISIBLE
            binding.tvCardNumber.visibility = View.VISIBLE
        } else {
            binding.tvCardName.visibility = View.GONE
            binding.tvCardNumber.visibility = View.GONE
        }

        // delivery address
        if (order.orderAddress != null) {
            binding.tvAddress.text = order.orderAddress?.titleLabel + " " + order.orderAddress?.subtitleLabel
            binding.tvName.text = order.orderAddress?.fullName
            binding.tvPhone.text = order.orderAddress?.phone
            binding.tvAddress.visibility = View.VISIBLE
            binding.tvName.visibility = View.VISIBLE
            binding.tvPhone.visibility = View.VISIBLE
        } else {
            binding.tvAddress.visibility = View.GONE
            binding.tvName.visibility = View.GONE
            binding.tvPhone.visibility = View.GONE
        }

        // rating
        val orderRatingName = order.rating?.ratingName ?: ""
        text = String.format(resources.getString(R.string.my_orders_details_rating), orderRatingName)
        position = text.indexOf(orderRatingName)
        val ratingSS = SpannableString(text)
        ratingSS.setSpan(StyleSpan(Typeface.BOLD), position, position + orderRatingName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ratingSS.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_black_1)), position, position + orderRatingName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvRating.text = ratingSS

        if (order.rating != null) {
            binding.tvRating.visibility = View.VISIBLE
            // This btnRate visibility is overwritten by the check after the products list.
            binding.btnRate.visibility = View.GONE
        } else {
            binding.tvRating.visibility = View.GONE
            binding.btnRate.visibility = View.VISIBLE
        }

        // populate products list
        orderDetailsViewModel.productsInOrderRVA = ProductsInOrderRVA()
        orderDetailsViewModel.productsInOrderRVA.currency = if (order.currency != null) order.currency!! else ""
        // Turning off the item animator stops change animations when the list updates.
        binding.rvProducts.itemAnimator = null
        binding.rvProducts.adapter = orderDetailsViewModel.productsInOrderRVA
        // Called after the adapter is attached to the RecyclerView.
        orderDetailsViewModel.getListOfItemsInOrder()
        binding.rvProducts.visibility = View.VISIBLE

        // if rating allowed == true and there is no rating -> show Rate Order button
        if (orderDetailsViewModel.order.statusDetails?.ratingAllowed == true && order.rating == null) {
            binding.btnRate.visibility = View.VISIBLE
        } else {
            binding.btnRate.visibility = View.GONE
        }

        binding.btnRate.setOnClickListener {
            dismissWithAnimation()
            unBlurBackground()
            // The callback runs right away, while the slide-out animation is still playing.
            onRateOrderClicked(order)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means later reads of binding throw.
        _binding = null
    }

    private fun dismissWithAnimation() {
        // Slides the panel down by the distance it came in and calls dismiss in the end action, so
        // the dialog stays up until the animation finishes.
        binding.flDialog.animate()
            .withEndAction { dismiss() }
            .translationYBy(Util.toPx(1000).toFloat())
            .setDuration(150L)
    }

    private fun unBlurBackground() {
        // Undoes the blur that onStart switched on.
        mainViewModel.blurBackground(false)
    }
}
