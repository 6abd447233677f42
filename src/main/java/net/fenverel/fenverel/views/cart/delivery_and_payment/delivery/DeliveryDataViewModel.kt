/*
 * Holds the delivery address for the active order while it is edited. getCurrentUser should run
 * before getAddress, which fills deliveryData from the order or the user profile.
 * updateDeliveryData then writes deliveryData back through ordersDao.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment.delivery

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.DeliveryData
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.User

@HiltViewModel
class DeliveryDataViewModel @Inject constructor(
  private val apiRepo: ApiRepo,
  val sp: SharedPreferences,
  private val currentUserDao: CurrentUserDao,
  private val ordersDao: OrdersDao
) : ViewModel() {

  val errorMessageLiveData = SingleLiveEvent<String>()
  lateinit var user: User
  lateinit var order: Order
  lateinit var deliveryData: DeliveryData




  /**
   * Throws NullPointerException through !! if no current user is stored.
   */
  fun getCurrentUser() {
    user = currentUserDao.getCurrentUser()!!
  }

  fun loadActiveOrder(){
    order = ordersDao.getActive()!!
  }

  /**
   * When the active order has no delivery data, this reads user, so getCurrentUser must have run
   * first or the lateinit access throws. It also throws if there is no active order.
   */
  fun getAddress() {
    val order = ordersDao.getActive()!!
    if (order.deliveryData == null) {
      // No saved address yet: prefill from the current user's profile
      deliveryData = DeliveryData().apply {
        name = user.name
        lastName = user.lastname
        email = user.email
        phone = user.phone
      }
    } else {
      order.deliveryData?.let { deliveryData = it }
    }
  }

  /**
   * Does nothing when there is no active order. deliveryData must already be set, normally by
   * getAddress, or the lateinit read throws.
   */
  fun updateDeliveryData() {
    val activeOrder = ordersDao.getActive()
    if (activeOrder != null) {
      activeOrder.deliveryData = deliveryData

      ordersDao.update(activeOrder)
    }
  }

}
