/*
 * Shows a list of Card objects in a RecyclerView in one of two modes fixed by the constructor's
 * type argument. Both modes show the holder name, a card number built from a string resource and
 * last4, and a brand icon loaded through Util. Non-selectable rows pass their card to onSelected
 * from the more card. Selectable rows reflect Card.isChecked, and a tap runs onClick, which keeps
 * a single checked card, requests rebinds and then reports that card to onSelected.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Card

/**
 * type must equal TYPE_NON_SELECTABLE or TYPE_SELECTABLE; other values make onCreateViewHolder
 * throw IllegalArgumentException.
 */
class MyCardsRVA @Inject constructor (
    private val type: Int,
    var onSelected: (view: View, theCard: Card) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onClick changes isChecked on these Card objects directly, without copying the list or its
     * elements.
     */
    var myCards: ArrayList<Card> = arrayListOf()

    companion object {
        // 1 selects the item_my_card_1 layout and 2 selects item_my_card_2.
        const val TYPE_NON_SELECTABLE = 1
        const val TYPE_SELECTABLE = 2
    }

    inner class NonSelectableViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)!!
        val tvName = view.findViewById<TextView>(R.id.tvName)!!
        val tvCardNumber = view.findViewById<TextView>(R.id.tvCardNumber)!!
        val mcvMore = view.findViewById<MaterialCardView>(R.id.mcvMore)!!
    }
    inner class SelectableViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val mcvMyCard = view.findViewById<MaterialCardView>(R.id.mcvMyCard)!!
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)!!
        val tvCardholder = view.findViewById<TextView>(R.id.tvCardholder)!!
        val tvCardNumber = view.findViewById<TextView>(R.id.tvCardNumber)!!
        val ivSelected = view.findViewById<ImageView>(R.id.ivSelected)!!
    }

    /**
     * The same type is returned for every position, so all rows share one layout.
     */
    override fun getItemViewType(position: Int) = type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NON_SELECTABLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_card_1, parent, false)
                NonSelectableViewHolder(view)
            }
            TYPE_SELECTABLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_card_2, parent, false)
                SelectableViewHolder(view)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the two known types can reach binding, because onCreateViewHolder throws for every
        // other value.
        when (holder.itemViewType) {
            TYPE_NON_SELECTABLE -> {
                onBindNonSelectable(holder, position)
            }
            TYPE_SELECTABLE -> {
                onBindSelectable(holder, position)
            }
        }
    }

    private fun onBindNonSelectable(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as NonSelectableViewHolder
        holder.itemView.invalidate()
        val card = myCards[position]
        val context = holder.itemView.context

        holder.tvName.text = card.fullName
        // The text is the card_first_12 string, a space, and last4, and both bind methods build it
        // the same way.
        val cardNumber = context.resources.getString(R.string.card_first_12) + " " + card.last4
        holder.tvCardNumber.text = cardNumber
        // Util.glideWithMaskCenterCrop is called with mask_rounded_corner_0 only when brandIcon is
        // non-null; otherwise ivIcon is not touched on this bind.
        card.brandIcon?.let {
            Util.glideWithMaskCenterCrop(
                context,
                it, R.drawable.mask_rounded_corner_0, holder.ivIcon)
        }

        // No selection state changes here; the clicked view and this row's card go directly to
        // onSelected.
        holder.mcvMore.setOnClickListener {
            onSelected(it, card)
        }
    }
    private fun onBindSelectable(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as SelectableViewHolder
        holder.itemView.invalidate()
        val card = myCards[position]
        val context = holder.itemView.context

        holder.tvCardholder.text = card.fullName
        // A null isChecked counts as unchecked; checked cards get color_black_1 on both text views
        // and unchecked ones get color_gray_1.
        if(card.isChecked == true) {
            holder.tvCardholder.setTextColor(ContextCompat.getColor(context, R.color.color_black_1))
        } else {
            holder.tvCardholder.setTextColor(ContextCompat.getColor(context, R.color.color_gray_1))
        }
        val cardNumber = context.resources.getString(R.string.card_first_12) + " " + card.last4
        holder.tvCardNumber.text = cardNumber
        if(card.isChecked == true) {
            holder.tvCardNumber.setTextColor(ContextCompat.getColor(context, R.color.color_black_1))
        } else {
            holder.tvCardNumber.setTextColor(ContextCompat.getColor(context, R.color.color_gray_1))
        }

        // INVISIBLE keeps the mark's space in the layout, so rows do not change width as the
        // selection moves.
        if(card.isChecked == true) {
            holder.ivSelected.visibility = View.VISIBLE
        } else {
            holder.ivSelected.visibility = View.INVISIBLE
        }
        card.brandIcon?.let {
            Util.glideWithMaskCenterCrop(
                context,
                it,
                R.drawable.mask_rounded_corner_0,
                holder.ivIcon)
        }

        // Routing the click through onClick updates every card's isChecked before onSelected is
        // called.
        holder.mcvMyCard.setOnClickListener {
            this.onClick(it, position)
        }
    }

    override fun getItemCount() = myCards.size

    // Checks only the clicked card, refreshes the affected rows and reports the selection
    private fun onClick(view: View, position: Int) {
        // For example, with four cards and position 2, indexes 0, 1 and 3 are unchecked and each
        // notified, then index 2 is checked, notified, and passed to onSelected with isChecked
        // true.
        myCards.forEachIndexed { index, myCard ->
            if(index != position) {
                myCard.isChecked = false
                this.notifyItemChanged(index)
            }
        }
        myCards[position].isChecked = true
        this.notifyItemChanged(position)
        onSelected(view, myCards[position])
    }

}
