/*
 * Lists the items of an order, one text row per OrderItem. Each row joins the product name and the
 * item's price label with a vertical bar. The caller fills orderItems before the list is shown.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.OrderItem

class ProductsInOrderRVA @Inject constructor() :
    RecyclerView.Adapter<ProductsInOrderRVA.ViewHolder>() {

    var orderItems = ArrayList<OrderItem>()
    lateinit var currency : String

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Define layout
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_product_in_order, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Accessors
        val orderItem = orderItems[position]
        val c = holder.itemView.context

        val product = orderItem.product

        // With name "Mug" and price label "5 EUR" this gives "Mug | 5 EUR". If the product is
        // null, the text "null" appears before the bar.
        val name = "${product?.name} | ${orderItem.priceLabel}"

        holder.tvName.text = name

    }

    override fun getItemCount(): Int {
        return orderItems.size
    }

}
