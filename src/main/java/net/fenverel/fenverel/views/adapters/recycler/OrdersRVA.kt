/*
 * Binds a caller-filled list of Order objects into item_order rows and hands taps on the order
 * card and the rate card to two caller-supplied callbacks. getItemCount and onBindViewHolder both
 * read the mutable orders list by position, and the adapter never notifies itself, so whoever
 * replaces the list must notify it. Each bind sets the status dot and progress bar to the status
 * colour, resizes the bar through a ConstraintSet, and shows either the rate card or the rated
 * label.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.ItemOrderBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Order

class OrdersRVA @Inject constructor(var onOrderClicked:(Order)->Unit, var onRateClicked:(Order)->Unit) : RecyclerView.Adapter<OrdersRVA.ViewHolder>() {
    var orders = ArrayList<Order>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
          val binding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
          return ViewHolder(binding)
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val order = orders[position]



        // The colour string goes through Color.parseColor, and a missing status or colour gives
        // TRANSPARENT, so a recycled row never keeps the previous order's colour.
        val statusColor = order.statusDetails?.color?.let { Color.parseColor(it) } ?: Color.TRANSPARENT
        // Progress arrives as a percentage string (e.g. "40%") and is turned into a width fraction
        val progress = order.statusDetails?.progress?.substringBefore("%")?.toInt()?.toFloat()?.div(100)

        holder.binding.tvDot.setTextColor(statusColor)

        holder.binding.tvStatus.text = (order.statusDetails?.name)

        val textRate = holder.itemView.resources.getString(R.string.my_orders_rate)
        val sBuilderRate = SpannableStringBuilder(textRate)
        try {
            // The builder holds only textRate, so the start index is always 0 and the underline
            // covers the whole string.
            sBuilderRate.setSpan(UnderlineSpan(), sBuilderRate.length-textRate.length, sBuilderRate.length, 0)
        } catch (e : Exception){
            e.printStackTrace()
        }
        holder.binding.tvRate.setText(sBuilderRate, TextView.BufferType.SPANNABLE)


        // INVISIBLE keeps the label's space in the layout, whereas GONE would let neighbouring
        // views shift.
        if (order.statusDetails?.ratingAllowed == true) holder.binding.tvRate.visibility = View.VISIBLE else holder.binding.tvRate.visibility = View.INVISIBLE
        holder.binding.mcvRate.setOnClickListener { onRateClicked(order) }

        // Both branches set both views because holders are reused, and a rated order swaps the
        // whole rate card for the rated label.
        if (order.rating != null){
            holder.binding.mcvRate.visibility = View.GONE
            holder.binding.tvRated.visibility = View.VISIBLE
        } else {
            holder.binding.mcvRate.visibility = View.VISIBLE
            holder.binding.tvRated.visibility = View.GONE
        }


        holder.binding.tvOrderNumber.text = String.format(context.resources.getString(R.string.my_orders_order_number), order.id.toString())

        // Cloning first copies clOrder's current constraints, so applying the set at the end
        // changes only the progress bar's percent width.
        val newSet = ConstraintSet()
        newSet.clone(holder.binding.clOrder)

        // For example, "40%" becomes 0.4 and the bar fills 40% of clOrder's width, while a null
        // progress gives zero width.
        newSet.constrainPercentWidth(
            holder.binding.clProgress.id,
            progress ?: 0f
        )

        newSet.applyTo(holder.binding.clOrder)

        holder.binding.clProgress.setBackgroundColor(statusColor)

        holder.binding.tvPrice.text = order.priceLabel?.let { it }

        holder.binding.tvDate.text = order.createdAt?.let { Util.getDateAsString(it) }

        // The listener is set again on every bind, so it captures the order now shown in this row.
        holder.binding.mcvOrder.setOnClickListener { onOrderClicked(order) }
    }



    override fun getItemCount(): Int {
        return orders.size
    }

    inner class ViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root)
}
