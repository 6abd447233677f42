/*
 * Shows reasons as radio-button cards, with at most one checked at a time. Unlike the ratings
 * list, tapping the checked reason unchecks it. After every tap the whole list is redrawn and
 * onReasonSelected is called.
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

class ReasonsRVA @Inject constructor(
    var onReasonSelected: () -> Unit
) : RecyclerView.Adapter<ReasonsRVA.ViewHolder>() {

    var reasons = ArrayList<OrderRatingType>()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mcvReason: MaterialCardView = view.findViewById(R.id.mcvReason)
        val rbReason: RadioButton = view.findViewById(R.id.rbReason)
        val tvReason: TextView = view.findViewById(R.id.tvReason)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reason, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reasonType = reasons[position]
        val context = holder.itemView.context

        holder.tvReason.text = reasonType.name

        holder.mcvReason.setOnClickListener { onClick(position) }
        holder.rbReason.setOnClickListener { onClick(position) }

        holder.rbReason.isChecked = reasonType.isChecked == true
    }

    override fun getItemCount(): Int = reasons.size

    /**
     * The result holds either zero items or one, because onClick never leaves more than one
     * checked.
     */
    fun getCheckedReasons() = reasons.filter { it.isChecked == true }

    /**
     * The old state is read before the reset. Example: if row 2 is checked and row 2 is tapped
     * again, wasChecked is true, all rows are cleared, and row 2 ends unchecked.
     */
    private fun onClick(position: Int) {
        val wasChecked = reasons[position].isChecked == true
        reasons.forEach { it.isChecked = false }
        reasons[position].isChecked = !wasChecked

        // Any row can change in one tap, so every row is rebound.
        notifyDataSetChanged()
        onReasonSelected()
    }
}
