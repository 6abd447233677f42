package net.fenverel.fenverel.views.cart.delivery_and_payment

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Order

@HiltViewModel
class OrderSuccessViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val ordersDao: OrdersDao,
    private val orderItemsDao: OrderItemsDao,
    private val photosDao: PhotosDao
) : ViewModel() {
    // The purchased order, from the navigation argument.
    lateinit var order: Order
    // Name of an order item's folder under cacheDir/Yolo, to be deleted by the fragment.
    val deleteFolderLiveData = SingleLiveEvent<String>()
    val goToHomeLiveData = SingleLiveEvent<Boolean>()

    fun getActiveOrder(): Order? {
        return ordersDao.getActive()
    }

    /**
     * Removes the purchased order, its items and their photos from the cache, hands each item's
     * folder name to the fragment, and goes home 5 s later.
     */
    fun deleteOrderFromCart() {
        viewModelScope.launch {
            val orderItems = orderItemsDao.getItemsByOrderIdSuspended(order.id)
            for (orderItem in orderItems) {
                photosDao.delete(orderItem.idDao)
                orderItemsDao.delete(orderItem)
                // setValue, not postValue: posted values coalesce and only the last folder would
                // reach the observer.
                orderItem.folderName?.let { deleteFolderLiveData.value = it }
            }
            ordersDao.delete(order)

            delay(5000)
            goToHomeLiveData.value = true
        }
    }
}
