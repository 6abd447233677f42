/*
 * A single-choice list of rating types, where each row is a card with a radio button. Tapping the
 * card or the button marks that item checked and unchecks all the others, then calls
 * onRatingSelected. The checked flag is stored on the OrderRatingType items, so the two getters
 * read the selection straight from ratings.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.OrderRatingType

class RatingsRVA @Inject constructor(
    var onRatingSelected: () -> Unit
) : RecyclerView.Adapter<RatingsRVA.ViewHolder>() {

    var ratings = ArrayList<OrderRatingType>()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mcvRating: MaterialCardView = view.findViewById(R.id.mcvRating)
        val rbRating: RadioButton = view.findViewById(R.id.rbRating)
        val tvRating: TextView = view.findViewById(R.id.tvRating)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rating, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ratingType = ratings[position]

        holder.tvRating.text = ratingType.name

        holder.mcvRating.setOnClickListener { onClick(position) }
        holder.rbRating.setOnClickListener { onClick(position) }

        // This is set on every bind, so a recycled row never keeps the previous row's check. A
        // null isChecked counts as unchecked.
        holder.rbRating.isChecked = ratingType.isChecked == true
    }

    override fun getItemCount(): Int = ratings.size

    fun getCheckedRating() = ratings.firstOrNull { it.isChecked == true }

    /**
     * When nothing is checked, firstOrNull gives null and indexOf returns -1, so the result is -1
     * and not null.
     */
    fun getCheckedPosition(): Int? = ratings.indexOf(ratings.firstOrNull { it.isChecked == true })

    /**
     * Example with three items and a tap on position 1: rows 0 and 2 are set false and notified,
     * then row 1 is set true and notified. Tapping the row that is already checked keeps it
     * checked.
     */
    private fun onClick(position: Int) {
        ratings.forEachIndexed { index, item ->
            if (index != position) {
                item.isChecked = false
                notifyItemChanged(index)
            }
        }

        ratings[position].isChecked = true
        notifyItemChanged(position)

        onRatingSelected()
    }
}
