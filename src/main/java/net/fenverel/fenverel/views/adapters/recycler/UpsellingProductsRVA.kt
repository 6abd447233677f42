/*
 * Shows upselling products as single-choice cards in a RecyclerView, each with its name, price, a
 * struck-through old price, a discount percentage, a photo-count line with a bold per-photo price,
 * and an image. The selected flags on the items in upsellingProducts are the shared state. A card
 * tap clears every flag, sets the tapped item's flag, reports the item through
 * onUpsellingProductSelected and rebinds all rows. Each bind then turns the flags into the radio
 * button state, the image overlay and the check icon.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton

import javax.inject.Inject

import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.UpsellingProduct

import timber.log.Timber

class UpsellingProductsRVA @Inject constructor(
    var onUpsellingProductSelected: (UpsellingProduct) -> Unit
) :
    RecyclerView.Adapter<UpsellingProductsRVA.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder both read this list, and the click handler changes the
     * selected flags of its elements in place.
     */
    var upsellingProducts: MutableList<UpsellingProduct> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_upselling_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val upsellingProduct = upsellingProducts[position]

        val context = holder.itemView.context

        holder.apply {
            tvProductName.text = upsellingProduct.product.name
            tvPrice.text = upsellingProduct.product.priceLabel
            // If discount has a fraction, toInt() drops it: 12.9 shows as "12% OFF".
            tvDiscount.text =
                upsellingProduct.discount.toInt()
                    .toString() + "% OFF"

            // Visibility depends on oldPrice, while the text below comes from oldPriceLabel.
            if (upsellingProduct.product.oldPrice != null) {
                tvOldPrice.visibility = View.VISIBLE
            } else {
                tvOldPrice.visibility = View.GONE
            }
            val oldPrice = upsellingProduct.product.oldPriceLabel

            val spannableString = SpannableString(oldPrice ?: "")

            // The strikethrough runs from 0 to the label's length, covering the whole label. A
            // null label gives an empty string and no span.
            oldPrice?.length?.let {
                spannableString.setSpan(StrikethroughSpan(), 0, it, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvOldPrice.text = spannableString

            // The handler captures this bind's item. All flags are cleared first, so at most one
            // item stays selected. notifyDataSetChanged then rebinds every row, which unchecks the
            // previously selected card.
            mcvItem.setOnClickListener {
                upsellingProducts.forEach { p ->
                    p.selected = false
                }
                upsellingProduct.selected = true

                Timber.e("Clicked in RVA")
                onUpsellingProductSelected(upsellingProduct)
                notifyDataSetChanged()
            }

            // The radio button ignores taps, so only the card click changes the selection. The
            // button just mirrors the selected flag.
            rbSelect.isClickable = false

            // Both branches set all three selection views, because a recycled holder keeps
            // whatever the previous item left there.
            if (upsellingProduct.selected) {
                rbSelect.isChecked = true
                ivImage.foreground =
                    ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
                ivChecked.visibility = View.VISIBLE
            } else {
                rbSelect.isChecked = false
                ivImage.foreground = null
                ivChecked.visibility = View.INVISIBLE
            }

            val minPhoto = upsellingProduct.product?.options?.minPhoto
            val maxPhoto = upsellingProduct.product?.options?.maxPhoto
            var numberOfPhotos = ""
            var outOf = ""
            var formattedPhotoPriceLabel = ""


            // outOf stays empty unless perPhotoPrice is non-null and its label is not "".
            // Otherwise the label is placed into the home_plus_price_per_photo resource string.
            if (upsellingProduct.product?.perPhotoPrice != null) {
                if (upsellingProduct.product?.perPhotoPriceLabel != "") {
                    formattedPhotoPriceLabel = upsellingProduct.product?.perPhotoPriceLabel.toString()
                    val perPhotoPriceFormat =
                        context.resources.getString(
                            R.string.home_plus_price_per_photo,
                            formattedPhotoPriceLabel
                        )
                    outOf = String.format(perPhotoPriceFormat)
                }
            }

            // With both bounds, maxPhoto picks the plural form and the range is the argument. For
            // example, min 20 and max 50 uses the quantity-50 form with "20 - 50", followed by a
            // space and outOf. With only a minimum, the minimum picks the form and fills it. With
            // no minimum, the text stays empty.
            if (minPhoto != null && maxPhoto != null) {
                val minimum = minPhoto
                val maximum = maxPhoto

                val string = "$minimum - $maximum"
                numberOfPhotos =
                    context.resources.getQuantityString(R.plurals.plural_photographs, maxPhoto, string) + " " + outOf
            } else if (minPhoto != null) {
                val minimum = minPhoto
                numberOfPhotos =
                    context.resources.getQuantityString(R.plurals.plural_photographs, minPhoto, minimum) + " " + outOf
            }

            // The per-photo price inside the text is shown in bold
            val start = numberOfPhotos.indexOf(formattedPhotoPriceLabel)
            // If the label is not in the text, start is -1, which makes an invalid span range.
            val end = start + formattedPhotoPriceLabel.length
            val str2 = SpannableString(numberOfPhotos)




            // An invalid range makes setSpan throw. The catch leaves the text shown without bold.
            try {
                str2.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            tvNumberOfPhotos.text = str2



            // INVISIBLE rather than GONE keeps the row's space when the minimum is 0. A null
            // minimum leaves the view visible.
            if (minPhoto != null && minPhoto == 0) {
                tvNumberOfPhotos.visibility = View.INVISIBLE
            } else {
                tvNumberOfPhotos.visibility = View.VISIBLE
            }

            val image = upsellingProduct.product?.image
            // Without an image, the pending Glide load is cancelled and the drawable is removed,
            // so a recycled row cannot show another product's picture.
            if (image != null) {
                Util.glideCenterCrop(
                    context,
                    image,
                    ivImage
                )
            } else {
                Glide.with(context).clear(ivImage)
                ivImage.setImageDrawable(null)
            }
        }

    }

    override fun getItemCount(): Int {
        return upsellingProducts.size
    }

    /**
     * Each view is looked up once when the row is created, so binds do not repeat findViewById.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvProductName: TextView = view.findViewById(R.id.tvProductName)
        val tvDiscount: TextView = view.findViewById(R.id.tvDiscount)
        val tvNumberOfPhotos: TextView = view.findViewById(R.id.tvNumberOfPhotos)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val tvOldPrice: TextView = view.findViewById(R.id.tvOldPrice)
        val rbSelect: MaterialRadioButton = view.findViewById(R.id.rbSelect)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val ivChecked: ImageView = view.findViewById(R.id.ivChecked)
        val mcvItem: MaterialCardView = view.findViewById(R.id.mcvItem)
    }

}
