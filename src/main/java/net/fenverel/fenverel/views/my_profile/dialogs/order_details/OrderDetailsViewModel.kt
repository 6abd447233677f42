/*
 * Shows one order's details: it fills the products adapter with the order's items and gets its
 * paying method's name from the local store; set both lateinit fields first.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.order_details

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.PayingMethodsDao
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.views.adapters.recycler.ProductsInOrderRVA

@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val payingMethodsDao: PayingMethodsDao
) : ViewModel() {
    lateinit var order: Order

    lateinit var productsInOrderRVA: ProductsInOrderRVA

    fun getListOfItemsInOrder() {
        val items = order.items
        getItemsInOrder(items)
    }

    /**
     * Replaces the adapter's list with the given items, then reports them as inserted from
     * position 0, so three items notify positions 0 to 2.
     */
    private fun getItemsInOrder(orderItems: ArrayList<OrderItem>) {
        productsInOrderRVA.orderItems.run {
            clear()
            addAll(orderItems)
        }
        productsInOrderRVA.notifyItemRangeInserted(0, orderItems.size)

    }


    /**
     * Returns an empty string when the order has no paying method or the DAO finds none for that
     * id.
     */
    fun getPayingMethodName(): String {
        return order.payingMethod?.let {
            payingMethodsDao.getPayingMethodById(it)?.name
        } ?: ""
    }
}
