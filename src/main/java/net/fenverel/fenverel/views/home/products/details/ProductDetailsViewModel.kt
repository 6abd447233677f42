package net.fenverel.fenverel.views.home.products.details

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.models.StatusDetails
import net.fenverel.fenverel.views.adapters.recycler.CustomOptionsRVA

@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val ordersDao: OrdersDao,
    private val orderItemsDao: OrderItemsDao
) : ViewModel() {

    /**
     * Both are set from the fragment's arguments before anything reads them.
     */
    lateinit var product: Product
    var parent: Product? = null

    /**
     * Must be assigned before getListOfCustomOptions runs.
     */
    lateinit var customOptionsRVA: CustomOptionsRVA

    fun getListOfCustomOptions() {
        val customOptions = product.customOptions ?: arrayListOf()
        customOptionsRVA.getCustomOptions().clear()
        customOptionsRVA.getCustomOptions().addAll(customOptions)
        customOptionsRVA.notifyItemRangeInserted(0, customOptions.size)
    }

    /**
     * Adds the product to the cart: the active order (status -1) is reused, or created when there
     * is none, and the new item becomes the only active order item, which the cover, photo and
     * album screens then work on.
     */
    fun createOrderItem(product: Product) {
        // getActive is declared non-null, but Room returns null when no order is active.
        val activeOrder: Order? = ordersDao.getActive()
        val orderId = activeOrder?.id ?: ordersDao.create(Order().apply {
            // The server's status 0 for an order in the cart, which My orders lists with the others.
            statusDetails = StatusDetails(color = "#9E9E9E", name = "In cart")
        }).toInt()

        orderItemsDao.deactivateAllOrderItems()
        orderItemsDao.create(
            OrderItem(
                orderId = orderId,
                productId = product.id,
                status = -1,
                product = product,
                priceLabel = product.priceLabel ?: "",
                upsellingActionId = product.upsellingActionId,
                upsellingTargetProductId = product.upsellingTargetProductId
            )
        )
    }
}
