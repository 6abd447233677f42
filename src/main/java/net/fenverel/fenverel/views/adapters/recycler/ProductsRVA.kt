/*
 * Shows a list of products as cards whose layout alternates by position between a left-rounded and
 * a right-rounded variant. getItemViewType picks the variant, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder sends each holder to the bind method for its
 * type. Both bind methods fill the same fields from a Product: name, a photo-count description
 * with a bold per-photo price label, current and struck-through old price, a masked image, a
 * discount badge and a promo banner. A tap on a card hands the bound product to the
 * onProductSelected callback.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Product

/**
 * onProductSelected is called with the product whose card was tapped; it is a var, so it can be
 * replaced after construction.
 */
class ProductsRVA @Inject constructor(
    var onProductSelected: (Product) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list directly, so a caller that changes its
     * contents must notify the adapter before the change is drawn.
     */
    var products: ArrayList<Product> = ArrayList()


    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; all three must use the same pair.
     */
    companion object {
        private const val ITEM_LEFT_ROUND = 1
        private const val ITEM_RIGHT_ROUND = 2
    }

    /**
     * Caches the child views of item_product_left_round so binding does not search the view tree
     * again; every id looked up here must exist in that layout, or construction fails.
     */
    inner class LeftRoundViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val tvOldPrice: TextView = view.findViewById(R.id.tvOldPrice)
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvDescription: TextView = view.findViewById(R.id.tvDescription)
        val mcvProductCard: MaterialCardView = view.findViewById(R.id.mcvProductCard)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)

        val clDiscount: ConstraintLayout = view.findViewById(R.id.clDiscount)
        val tvPercentDiscount: TextView = view.findViewById(R.id.tvPercentDiscount)

        val tvPromo: TextView = view.findViewById(R.id.tvPromo)
        val clProductBanner: ConstraintLayout = view.findViewById(R.id.clProductBanner)
    }

    /**
     * Same lookups as LeftRoundViewHolder, made against item_product_right_round, and kept as a
     * separate type so each bind method can cast by view type.
     */
    inner class RightRoundViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val tvOldPrice: TextView = view.findViewById(R.id.tvOldPrice)
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvDescription: TextView = view.findViewById(R.id.tvDescription)
        val mcvProductCard: MaterialCardView = view.findViewById(R.id.mcvProductCard)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)

        val clDiscount: ConstraintLayout = view.findViewById(R.id.clDiscount)
        val tvPercentDiscount: TextView = view.findViewById(R.id.tvPercentDiscount)
        val tvPromo: TextView = view.findViewById(R.id.tvPromo)
        val clProductBanner: ConstraintLayout = view.findViewById(R.id.clProductBanner)
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than the two constants throws IllegalArgumentException, which can
        // only happen if getItemViewType returns a new value.
        val holder = when (viewType) {
            ITEM_LEFT_ROUND -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_left_round, parent, false)
                LeftRoundViewHolder(view)
            }
            ITEM_RIGHT_ROUND -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_right_round, parent, false)
                RightRoundViewHolder(view)
            }
            else -> throw IllegalArgumentException()
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = products[position]

        // Dispatches on the type recorded when the holder was created, so the cast inside each
        // bind method matches the holder's class.
        when (holder.itemViewType) {
            ITEM_LEFT_ROUND -> {
                onBindLeftRound(holder, product)
            }
            ITEM_RIGHT_ROUND -> {
                onBindRightRound(holder, product)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onBindLeftRound(holder: RecyclerView.ViewHolder, product: Product) {
        holder as LeftRoundViewHolder

        val context = holder.itemView.context

        holder.itemView.invalidate()
        // The listener is replaced on every bind, so a recycled card reports the product it now
        // shows and not an earlier one.
        holder.mcvProductCard.setOnClickListener { onProductSelected(product) }
        holder.tvName.text = product.name


        // Either bound may be missing; when options or minPhoto is null, no branch of the when
        // below matches and the description stays empty.
        val minPhotoCount = product.options?.minPhoto
        val maxPhotoCount = product.options?.maxPhoto
        var description = ""

        var pricePerPhotoLabel = ""
        var pricePerPhotoString = ""
        // The per-photo suffix is built only when a price exists and its label is non-empty;
        // otherwise both strings stay empty and the description ends with a trailing space.
        product.perPhotoPrice?.let {

            val perPhotoPrice = it.toFloat()
            if (product.perPhotoPriceLabel != null && product.perPhotoPriceLabel != "") {
                pricePerPhotoLabel = product.perPhotoPriceLabel!!
                pricePerPhotoString = context.resources.getString(R.string.home_plus_price_per_photo, pricePerPhotoLabel)
                pricePerPhotoString = String.format(pricePerPhotoString)
            }
        }


        when {
            // The range text is the format argument, while the plural form is chosen by the upper
            // bound: min 2 and max 5 give "2 - 5" in the form for 5.
            minPhotoCount != null && maxPhotoCount != null -> {
                val photosString = "$minPhotoCount - $maxPhotoCount"
                val plural = context.resources.getQuantityString(R.plurals.plural_photographs, maxPhotoCount, photosString)
                description = "$plural $pricePerPhotoString"
            }
            // With only a minimum, that one number is both the plural quantity and the format
            // argument.
            minPhotoCount != null -> {
                val plural = context.resources.getQuantityString(R.plurals.plural_photographs, minPhotoCount, minPhotoCount)
                description = "$plural $pricePerPhotoString"
            }
        }

        val spannable = SpannableString(description)
        // Bolds the label inside the description. An empty label gives indexOf 0 and a zero-length
        // span at the start; a label that is not found gives -1, setSpan throws, and the catch
        // leaves the text unbolded.
        val pricePerPhotoStartPosition = description.indexOf(pricePerPhotoLabel)
        val pricePerPhotoEndPosition = pricePerPhotoLabel.length
        try {
            spannable.setSpan(StyleSpan(Typeface.BOLD), pricePerPhotoStartPosition, pricePerPhotoStartPosition + pricePerPhotoEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.tvDescription.text = spannable
        // A minimum of zero hides the description but keeps its space in the layout, since
        // INVISIBLE still takes room, unlike GONE.
        if (minPhotoCount == 0) holder.tvDescription.visibility = View.INVISIBLE
        else holder.tvDescription.visibility = View.VISIBLE

        holder.tvPrice.text = product.priceLabel

        // Visibility follows oldPrice while the text comes from oldPriceLabel, so the two fields
        // decide different things.
        if (product.oldPrice != null) {
            holder.tvOldPrice.visibility = View.VISIBLE
        } else holder.tvOldPrice.visibility = View.GONE

        // The strikethrough covers the whole label: a 6-character label gets a span from 0 to 6,
        // and a null label gives an empty string with no span.
        val strikeLenght = product.oldPriceLabel?.length
        val strikeThroughString = SpannableString(product.oldPriceLabel ?: "")
        strikeLenght?.let {
            strikeThroughString.setSpan(StrikethroughSpan(), 0, it, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.tvOldPrice.text = strikeThroughString


        // Cancels any load still pending for a previous product on this recycled view and blanks
        // the image, so an old picture is not shown while the new one loads or when the product
        // has no image.
        Glide.with(context).clear(holder.ivImage)
        holder.ivImage.setImageDrawable(null)
        product.image?.let {
            Util.glideWithMaskCenterCrop(context, it, R.drawable.mask_product_left_round, holder.ivImage)
        }

        // Reset to GONE first because a recycled holder may still show another product's badge; a
        // discountAmount of 15 shows "15%".
        holder.clDiscount.visibility = View.GONE
        product.discountAmount?.let {
            holder.tvPercentDiscount.text = "${it}%"
            holder.clDiscount.visibility = View.VISIBLE
        }


        // Same reset pattern for the banner, which shows the banner's name when one is present.
        holder.clProductBanner.visibility = View.GONE
        product.banner?.let {
            holder.tvPromo.text = it.name
            holder.clProductBanner.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors onBindLeftRound for the right-rounded layout and loads the image with the
     * right-round mask.
     */
    private fun onBindRightRound(holder: RecyclerView.ViewHolder, product: Product) {
        holder as RightRoundViewHolder
        val context = holder.itemView.context

        holder.itemView.invalidate()
        holder.mcvProductCard.setOnClickListener { onProductSelected(product) }
        holder.tvName.text = product.name




        val minPhotoCount = product.options?.minPhoto
        val maxPhotoCount = product.options?.maxPhoto
        var description = ""


        var pricePerPhotoLabel = ""
        var pricePerPhotoString = ""
        product.perPhotoPrice?.let {

            val perPhotoPrice = it.toFloat()
            if (product.perPhotoPriceLabel != null && product.perPhotoPriceLabel != "") {
                pricePerPhotoLabel = product.perPhotoPriceLabel!!
                pricePerPhotoString = context.resources.getString(R.string.home_plus_price_per_photo, pricePerPhotoLabel)
                pricePerPhotoString = String.format(pricePerPhotoString)
            }
        }



        when {
            minPhotoCount != null && maxPhotoCount != null -> {
                val photosString = "$minPhotoCount - $maxPhotoCount"
                val plural = context.resources.getQuantityString(R.plurals.plural_photographs, maxPhotoCount, photosString)
                description = "$plural $pricePerPhotoString"
            }
            minPhotoCount != null -> {
                val plural = context.resources.getQuantityString(R.plurals.plural_photographs, minPhotoCount, minPhotoCount)
                description = "$plural $pricePerPhotoString"
            }
        }

        val spannable = SpannableString(description)
        val pricePerPhotoStartPosition = description.indexOf(pricePerPhotoLabel)
        val pricePerPhotoEndPosition = pricePerPhotoLabel.length
        try {
            spannable.setSpan(StyleSpan(Typeface.BOLD), pricePerPhotoStartPosition, pricePerPhotoStartPosition + pricePerPhotoEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.tvDescription.text = spannable



        holder.tvPrice.text = product.priceLabel

        if (product.oldPrice != null) {
            holder.tvOldPrice.visibility = View.VISIBLE
        } else holder.tvOldPrice.visibility = View.GONE

        val strikeLenght = product.oldPriceLabel?.length
        val strikeThroughString = SpannableString(product.oldPriceLabel ?: "")
        strikeLenght?.let {
            strikeThroughString.setSpan(StrikethroughSpan(), 0, it, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.tvOldPrice.text = strikeThroughString


        Glide.with(context).clear(holder.ivImage)
        holder.ivImage.setImageDrawable(null)
        product.image?.let {
            Util.glideWithMaskCenterCrop(context, it, R.drawable.mask_product_right_round, holder.ivImage)
        }


        holder.clDiscount.visibility = View.GONE
        product.discountAmount?.let {
            holder.tvPercentDiscount.text = "${it}%"
            holder.clDiscount.visibility = View.VISIBLE
        }

        holder.clProductBanner.visibility = View.GONE
        product.banner?.let {
            holder.tvPromo.text = it.name
            holder.clProductBanner.visibility = View.VISIBLE
        }
    }

    /**
     * Even positions get the left-rounded layout and odd ones the right-rounded, so positions 0, 1
     * and 2 give left, right, left; the layout depends on position, not on the product.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) {
            ITEM_LEFT_ROUND
        } else {
            ITEM_RIGHT_ROUND

        }
    }

    /**
     * The count equals the list size, so every position passed to onBindViewHolder indexes an
     * existing product.
     */
    override fun getItemCount() = products.size
}
