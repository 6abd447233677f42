/*
 * Fetches the user's orders from the API into the local orders table and drives the orders list
 * adapter. getOrders records the ids it has received in a Filter. On the first call, while that id
 * set is empty, cached orders are cleared through deleteAllExpectActive before new rows are
 * inserted. Later calls only add rows. The screen reads rows from getOrdersFromCache and passes
 * them to showOrderList. ordersRVA must be assigned before any adapter method runs.
 */
package net.fenverel.fenverel.views.my_profile.my_orders

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.data.local.OrderRatingsDao
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.misc.notifyListReplaced
import net.fenverel.fenverel.models.Filter
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.OrderRatingType
import net.fenverel.fenverel.views.adapters.recycler.OrdersRVA

@HiltViewModel
class MyOrdersViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val currentUserDao: CurrentUserDao,
    private val orderRatingsDao: OrderRatingsDao,
    private val ordersDao: OrdersDao
) : ViewModel() {
    lateinit var ordersRVA: OrdersRVA

    val errorMessageLiveData = SingleLiveEvent<String>()
    val ordersListLiveEvent = SingleLiveEvent<Boolean>()
    val loadingLiveEvent = SingleLiveEvent<Boolean>()

    /**
     * Stays alive for the whole ViewModel, so ids gathered here carry over between getOrders
     * calls.
     */
    private val ordersFilter = Filter()

    fun getOrders() {
        // The loading state is posted before the request starts. It is cleared on every emitted
        // result, success or error.
        loadingLiveEvent.postValue(true)
        viewModelScope.launch {
            apiRepo.getUserOrders(ordersFilter).collect {
                loadingLiveEvent.postValue(false)
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // A null or empty id set marks the first load. After a success that
                        // returns data, the ids added below stop later calls from clearing the
                        // cache.
                        if (ordersFilter.existingIds.isNullOrEmpty()) {
                            ordersDao.deleteAllExpectActive()
                        }
                        it.data?.apply {
                            // Records the ids of received orders so the next request's filter
                            // includes them.
                            ordersFilter.existingIds.addAll(this.map { order -> order.id })
                            ordersDao.insert(this)
                            ordersListLiveEvent.postValue(true)
                        }
                    }
                    Result.Status.ERROR -> {
                        errorMessageLiveData.postValue(it.message!!)
                    }
                    else -> {}
                }
            }
        }
    }

    fun getOrdersFromCache(): LiveData<List<Order>> = ordersDao.getOrders()

    fun refreshOrderInList(order: Order) {
        // Swaps the adapter entry that has the same id for the new order and redraws only that
        // row.
        ordersRVA.orders.find { it.id == order.id }.apply {
            val index = ordersRVA.orders.indexOf(this)
            ordersRVA.orders[index] = order
            ordersRVA.notifyItemChanged(index)
        }
    }

    fun showOrderList(orders: ArrayList<Order>) {
        // The old size is read before clear so notifyListReplaced can compare the old count with
        // the new one, for example 5 rows replaced by 3.
        val prevOrderListSize = ordersRVA.orders.size
        ordersRVA.orders.clear()
        ordersRVA.orders.addAll(orders)
        ordersRVA.notifyListReplaced(prevOrderListSize, ordersRVA.orders.size)
    }

    /**
     * Returns an empty string when no current user is stored.
     */
    fun getMyPromoCode() = currentUserDao.getCurrentUser()?.referralCode ?: ""

    fun getRatingSubtypes(type: OrderRatingType): ArrayList<OrderRatingType> {
        val orderRatingSubtypes = ArrayList<OrderRatingType>()
        // Reads only the first stored rating record, so at least one must exist or the index
        // access throws.
        val orderRating = orderRatingsDao.getOrderRatings()[0]

        when (type.id) {
            // Only type ids 1 and 2 get the additional types. Any other id, or null
            // additionalTypes, returns an empty list.
            1, 2 -> orderRating.additionalTypes?.forEach { orderRatingSubtypes.add(it) }
            else -> {}
        }

        return orderRatingSubtypes
    }
}
