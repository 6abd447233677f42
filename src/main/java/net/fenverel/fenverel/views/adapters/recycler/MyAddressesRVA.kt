/*
 * Shows a list of Address objects in a RecyclerView using one of two row layouts, chosen once when
 * the adapter is built. In the non-selectable mode, each row shows two labels and an icon, and its
 * more card passes the row's address to onSelected. In the selectable mode, rows also show a
 * checked state read from Address.isChecked. Tapping such a row goes through onClick, which makes
 * that address the only checked one, asks for the affected rows to be rebound, and then calls
 * onSelected. getItemCount and both bind methods read myAddresses by position.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.Address

/**
 * type must be TYPE_NON_SELECTABLE or TYPE_SELECTABLE; any other value makes onCreateViewHolder
 * throw IllegalArgumentException when the first row is created.
 */
class MyAddressesRVA @Inject constructor (
    private val type: Int,
    var onSelected: (view: View, theAddress: Address) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onClick changes isChecked on these Address objects in place rather than on copies.
     */
    var myAddresses: ArrayList<Address> = arrayListOf()

    companion object {
        // getItemViewType returns one of these for every row; 1 inflates item_my_address_1 and 2
        // inflates item_my_address_2.
        const val TYPE_NON_SELECTABLE = 1
        const val TYPE_SELECTABLE = 2
    }

    inner class NonSelectableViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Because of the !!, creating a holder throws if the inflated layout lacks any of these
         * ids.
         */
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)!!
        val tvCity = view.findViewById<TextView>(R.id.tvCity)!!
        val tvAddress = view.findViewById<TextView>(R.id.tvAddress)!!
        val mcvMore = view.findViewById<MaterialCardView>(R.id.mcvMore)!!
    }
    inner class SelectableViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val mcvMyAddress = view.findViewById<MaterialCardView>(R.id.mcvMyAddress)!!
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)!!
        val tvCity = view.findViewById<TextView>(R.id.tvCity)!!
        val tvAddress = view.findViewById<TextView>(R.id.tvAddress)!!
        val ivSelected = view.findViewById<ImageView>(R.id.ivSelected)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NON_SELECTABLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_address_1, parent, false)
                NonSelectableViewHolder(view)
            }
            TYPE_SELECTABLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_address_2, parent, false)
                SelectableViewHolder(view)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * Every position reports the same view type, so one adapter never mixes the two layouts.
     */
    override fun getItemViewType(position: Int) = type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is no else branch because onCreateViewHolder has already rejected every other type
        // before any holder reaches binding.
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
        val address = myAddresses[position]
        val context = holder.itemView.context

        // This row type keeps no checked state; a click on mcvMore forwards the clicked view and
        // this row's address straight to onSelected.
        holder.mcvMore.setOnClickListener {
            onSelected(it, address)
        }

        holder.tvCity.text = address.subtitleLabel
        holder.tvAddress.text = address.titleLabel

        // The icon comes from address.type: 1 gives ic_home, 2 gives ic_job and 3 gives ic_other,
        // while any other value sets no drawable.
        when(address.type) {
            1 -> {
                holder.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_home))
            }
            2 -> {
                holder.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_job))
            }
            3 -> {
                holder.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_other))
            }
        }
    }
    private fun onBindSelectable(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as SelectableViewHolder
        holder.itemView.invalidate()
        val address = myAddresses[position]
        val context = holder.itemView.context

        holder.tvCity.text = address.subtitleLabel
        holder.tvAddress.text = address.titleLabel

        // isChecked is compared with true, so a null value styles the row the same as false.
        if(address.isChecked == true) {
            holder.tvAddress.setTextColor(ContextCompat.getColor(context, R.color.color_black_1))
        } else {
            holder.tvAddress.setTextColor(ContextCompat.getColor(context, R.color.color_gray_1))
        }

        when(address.type) {
            1 -> {
                holder.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_home))
            }
            2 -> {
                holder.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_job))
            }
            3 -> {
                holder.ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_other))
            }
        }

        // Checked rows tint the icon color_pink_1 and unchecked rows color_gray_1; the tint is set
        // on every bind, so a recycled view does not keep the previous row's colour.
        if(address.isChecked == true) {
            holder.ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_pink_1))
        } else {
            holder.ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_gray_1))
        }

        if(address.isChecked == true) {
            // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift
            // when the selection moves.
            holder.ivSelected.visibility = View.VISIBLE
        } else {
            holder.ivSelected.visibility = View.INVISIBLE
        }

        // The click goes through onClick rather than straight to onSelected, so the checked flags
        // are updated before the callback runs.
        holder.mcvMyAddress.setOnClickListener {
            this.onClick(it, position)
        }
    }

    override fun getItemCount() = myAddresses.size

    // Checks only the clicked address, refreshes the affected rows and reports the selection
    private fun onClick(view: View, position: Int) {
        // For example, with three addresses and position 1, indexes 0 and 2 are unchecked and
        // notified, then index 1 is checked and notified, and onSelected receives the address at
        // index 1 with isChecked already true.
        myAddresses.forEachIndexed { index, myAddress ->
            if(index != position) {
                myAddress.isChecked = false
                this.notifyItemChanged(index)
            }
        }
        myAddresses[position].isChecked = true
        this.notifyItemChanged(position)
        onSelected(view, myAddresses[position])
    }

}
