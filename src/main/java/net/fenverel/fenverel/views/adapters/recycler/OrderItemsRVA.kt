/*
 * Renders cart order items as RecyclerView rows and provides list-wide checks for the owning
 * screen. Each bind takes a photo status from two function properties the owner assigns. It then
 * sets the double, discount, edit and old-price views from the product. Last, it overrides the
 * status for type 40 products based on their pages. Taps on the card, edit, double and delete
 * controls go to the injected IChangeOrderItem. The public check functions scan all of orderItems,
 * whatever is currently bound.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.views.cart.IChangeOrderItem
import timber.log.Timber

class OrderItemsRVA @Inject constructor(
    private val parent: IChangeOrderItem
) : RecyclerView.Adapter<OrderItemsRVA.ViewHolder>() {

    /**
     * The owner replaces or edits this list. The adapter never notifies itself, so the owner must
     * call a notify method after changes.
     */
    var orderItems = arrayListOf<OrderItem>()
    /**
     * The owner assigns this. With the default of 0, any product whose minPhoto is above zero
     * fails the minimum check and shows the warning.
     */
    var getNumOfSelectedPhotos: (orderItem: OrderItem) -> Int = { 0 }
    /**
     * With the default, the upload error message is never shown.
     */
    var checkIfErrorDuringUploadExists: (orderItem: OrderItem) -> Boolean = { false }

    /**
     * Looks up every child view once per inflated row, so binding a recycled holder does no
     * further findViewById searches.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mcvOrderItem: MaterialCardView = view.findViewById(R.id.mcvOrderItem)
        val tvDouble: TextView = view.findViewById(R.id.tvDouble)
        val mcvDouble: MaterialCardView = view.findViewById(R.id.mcvDouble)
        val mcvEdit: MaterialCardView = view.findViewById(R.id.mcvEdit)
        val tvNumberOfPhotos: TextView = view.findViewById(R.id.tvNumberOfPhotos)
        val clWarning: ConstraintLayout = view.findViewById(R.id.clWarning)
        val tvWarning: TextView = view.findViewById(R.id.tvWarning)
        val mcvDelete: MaterialCardView = view.findViewById(R.id.mcvDelete)
        val tvProductName: TextView = view.findViewById(R.id.tvProductName)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val tvOldPrice: TextView = view.findViewById(R.id.tvOldPrice)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val tvDiscount: TextView = view.findViewById(R.id.tvDiscount)
        val ivDiscount: ImageView = view.findViewById(R.id.ivDiscount)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val orderItem = orderItems[position]
        val context = holder.itemView.context

        Timber.e("onBindViewHolder OrderItem ${orderItem.id}")

        orderItem.product?.image?.let { productImage ->
            Util.glideWithMaskCenterCrop(
                context,
                productImage,
                R.drawable.mask_order_item,
                holder.ivImage
            )
        }

        // For example, with minPhoto 10 and 7 selected, hasMinPhotos is false and the warning
        // shows "7/10". With 12 selected, the error check decides between the error text and a
        // "12" photo count.
        val selectedPhotos = getNumOfSelectedPhotos(orderItem)
        val hasMinPhotos = checkIfMinPhotosSelected(orderItem, selectedPhotos)

        if (hasMinPhotos) {
            val orderItemHasErrors = checkIfErrorDuringUploadExists(orderItem)
            if (orderItemHasErrors) {
                holder.tvWarning.text = context.resources.getString(R.string.cart_order_item_error)
                holder.tvNumberOfPhotos.visibility = View.GONE
                holder.clWarning.visibility = View.VISIBLE
            } else {
                holder.tvNumberOfPhotos.text = context.resources.getQuantityString(
                    R.plurals.plural_photographs,
                    selectedPhotos,
                    selectedPhotos
                )
                holder.tvNumberOfPhotos.visibility = View.VISIBLE
                holder.clWarning.visibility = View.GONE
            }
        } else {
            // The plural form is chosen by minPhotos, while the inserted argument is the
            // "selected/min" string, so the plural resource must accept a string argument.
            val minPhotos = orderItem.product?.options?.minPhoto ?: 0
            val photosString = "$selectedPhotos/$minPhotos"
            holder.tvWarning.text = context.resources.getQuantityString(
                R.plurals.plural_photographs,
                minPhotos,
                photosString
            )
            holder.tvNumberOfPhotos.visibility = View.GONE
            holder.clWarning.visibility = View.VISIBLE
        }

        val tvDoubleText = context.resources.getString(R.string.cart_order_item_button)
        val underline = context.resources.getString(R.string.cart_order_item_button).length

        val spannable = SpannableString(tvDoubleText)
        try {
            // The span covers the whole button label, from index 0 to its length. Any exception
            // from setSpan is only printed, and the text is still set.
            spannable.setSpan(UnderlineSpan(), 0, underline, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.tvDouble.text = spannable

        holder.mcvDouble.setOnClickListener {
            parent.doubleOrderItem(orderItem)
        }

        holder.tvProductName.text = orderItem.product?.name

        // This block decides the double button and the discount views from upsellingActionId
        // alone. The promo check below runs afterwards and may overwrite them.
        if (orderItem.upsellingActionId == null) {
            holder.mcvDouble.visibility = View.VISIBLE
            holder.tvDiscount.visibility = View.INVISIBLE
            holder.ivDiscount.visibility = View.INVISIBLE
        } else {
            holder.mcvDouble.visibility = View.INVISIBLE
            holder.tvDiscount.visibility = View.VISIBLE
            holder.ivDiscount.visibility = View.VISIBLE
            holder.tvDiscount.text = context.resources.getString(R.string.promo_product)
        }

        // Because this runs second, a promo discount wins: an upselling item with hasPromoDiscount
        // true ends up showing the discount label, not the promo label. When hasPromoDiscount is
        // null, neither branch runs and the upselling block's result stands.
        if (orderItem.product?.hasPromoDiscount == true) {
            holder.mcvDouble.visibility = View.INVISIBLE
            holder.tvDiscount.visibility = View.VISIBLE
            holder.ivDiscount.visibility = View.VISIBLE
            holder.tvDiscount.text = context.resources.getString(R.string.discount)
        } else if (orderItem.product?.hasPromoDiscount == false &&
            orderItem.upsellingActionId == null
        ) {
            holder.tvDiscount.visibility = View.INVISIBLE
            holder.ivDiscount.visibility = View.INVISIBLE
        }

        holder.mcvDelete.setOnClickListener {
            parent.deleteOrderItem(orderItem)
        }

        // Hiding the edit button for type 32 does not block editing, because the card tap below
        // still calls editOrderItem.
        if (orderItem.product?.type == 32) {
            holder.mcvEdit.visibility = View.GONE
        } else {
            holder.mcvEdit.visibility = View.VISIBLE
        }

        holder.mcvOrderItem.setOnClickListener {
            parent.editOrderItem(orderItem)
        }

        holder.mcvEdit.setOnClickListener {
            parent.editOrderItem(orderItem)
        }

        holder.tvPrice.text = orderItem.product?.priceLabel

        // The old price is shown only when both oldPrice and oldPriceLabel are non-null. The
        // strikethrough then covers the full label.
        if (orderItem.product?.oldPrice != null && orderItem.product?.oldPriceLabel != null) {

            holder.tvOldPrice.visibility = View.VISIBLE
            // The condition above already confirmed that product and its label are non-null.
            val oldPriceLabel = orderItem.product!!.oldPriceLabel
            val oldPriceLabelLength = oldPriceLabel?.length
            val spannable = SpannableString(oldPriceLabel)
            try {
                oldPriceLabelLength?.let { underline ->
                    spannable.setSpan(
                        StrikethroughSpan(),
                        0,
                        underline,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            holder.tvOldPrice.text = spannable

        } else {
            holder.tvOldPrice.visibility = View.GONE
        }

        // Products of type 40 are counted as a single book once they have pages
        if (orderItem.product?.type == 40) {
            if (orderItem.yoloStoriesPages.isNotEmpty()) {
                val orderItemHasErrors = checkIfErrorDuringUploadExists(orderItem)
                if (orderItemHasErrors) {
                    holder.tvWarning.text =
                        context.resources.getString(R.string.cart_order_item_error)
                    holder.tvNumberOfPhotos.visibility = View.GONE
                    holder.clWarning.visibility = View.VISIBLE
                } else {
                    val selectedBooks = 1
                    holder.tvNumberOfPhotos.text = context.resources.getQuantityString(
                        R.plurals.plural_books,
                        selectedBooks,
                        selectedBooks
                    )
                    holder.tvNumberOfPhotos.visibility = View.VISIBLE
                    holder.clWarning.visibility = View.GONE
                }
            } else {
                val minBooks = 1
                // An empty book always reads "0/1", with the plural form chosen by the quantity 1.
                val booksString = "0/$minBooks"
                holder.tvWarning.text = context.resources.getQuantityString(
                    R.plurals.plural_books,
                    minBooks,
                    booksString
                )
                holder.tvNumberOfPhotos.visibility = View.GONE
                holder.clWarning.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int = orderItems.size

    /**
     * If product, options or minPhoto is null, the minimum is 0, so any non-negative count passes.
     * For example, 3 selected against minPhoto 5 returns false.
     */
    private fun checkIfMinPhotosSelected(orderItem: OrderItem, selectedPhotos: Int): Boolean {
        val minPhotos = orderItem.product?.options?.minPhoto ?: 0
        return selectedPhotos >= minPhotos
    }

    /**
     * Returns true for an empty list. It applies only the photo rule, not the type 40 page rule
     * used in onBindViewHolder, and it calls getNumOfSelectedPhotos again for each item.
     */
    fun checkIfMinPhotosSelected(): Boolean {
        return orderItems.all { orderItem ->
            val selectedPhotos = getNumOfSelectedPhotos(orderItem)
            checkIfMinPhotosSelected(orderItem, selectedPhotos)
        }
    }

    fun checkIfYoloStoryBookIsNotEmpty(): Boolean {
        // Returns false if any type 40 item has no pages, and true for an empty list. It logs each
        // empty story it checks until any stops at the first match.
        return !orderItems.any {
            if (it.product?.type == 40) {
                (it.yoloStoriesPages.isEmpty().also { isEmpty ->
                    if (isEmpty) {
                        Timber.e("STORY IS EMPTY")
                    }
                })
            } else {
                false
            }
        }
    }

    fun checkIfCoversSelected(): Boolean {
        // Returns false if any item whose product has covers lacks a coverId. A null hasCovers
        // counts as having no covers.
        return !orderItems.any {
            it.product?.hasCovers == true && it.coverId == null
        }
    }

}
