/*
 * Shows a single-choice list of paying methods, where the choice lives in each PayingMethod's
 * isChecked flag. A tapped card calls onClick, which clears every other item, checks the tapped
 * one, asks the RecyclerView to rebind the changed rows and then passes the item to the callback.
 * Binding draws checked items in black with the tick shown and the rest in gray with the tick
 * gone.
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
import net.fenverel.fenverel.models.PayingMethod

class PayingMethodsRVA @Inject constructor(var onPayingMethodSelected:(PayingMethod)->Unit) : RecyclerView.Adapter<PayingMethodsRVA.ViewHolder>() {
    var payingMethods = ArrayList<PayingMethod>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_paying_method, parent, false)
        return ViewHolder(view)
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val payingMethod = payingMethods[position]

        holder.tvName.text = payingMethod.name

        if (payingMethod.isChecked) holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.color_black_1))
        else holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.color_gray_1))

        if (payingMethod.isChecked) holder.ivSelected.visibility = View.VISIBLE else holder.ivSelected.visibility = View.GONE

        // The position is captured when the row is bound and is the index that onClick uses.
        holder.mcvPayingMethod.setOnClickListener { onClick(position) }

    }



    override fun getItemCount(): Int {
        return payingMethods.size
    }


    inner class ViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val mcvPayingMethod: MaterialCardView = view.findViewById(R.id.mcvPayingMethod)
        val vLine: View = view.findViewById(R.id.vLine)
        val tvName: TextView = view.findViewById(R.id.tvName)
        val ivSelected: ImageView = view.findViewById(R.id.ivSelected)
    }

    /**
     * Returns the first checked item, or null for an empty list or when no item has been checked.
     */
    fun getCheckedPayingMethod(): PayingMethod?{
        return payingMethods.firstOrNull { it.isChecked }
    }

    /**
     * Tapping index 2 of 4, for example, clears and notifies rows 0, 1 and 3, then checks and
     * notifies row 2, leaving exactly one item checked.
     */
    private fun onClick(position: Int) {

        for (i in 0 until payingMethods.size){
            if (i != position) {
                payingMethods[i].isChecked = false
                notifyItemChanged(i)
            }
        }

        payingMethods[position].isChecked = true
        notifyItemChanged(position)

        onPayingMethodSelected(payingMethods[position])
    }
}
