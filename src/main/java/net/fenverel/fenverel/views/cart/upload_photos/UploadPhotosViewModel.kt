/*
 * Tracks photo-upload progress for the active order and picks the screen to open once uploading
 * ends. Room DAOs supply per-status counts as LiveData and the total photo count. updatePercent
 * and finishUpload read three public counters that no method here changes. getNumberOfPhotos must
 * finish before updatePercent runs, because it sets the divisor. Progress is written into an
 * existing Percent row, which getPercent exposes to observers.
 */
package net.fenverel.fenverel.views.cart.upload_photos

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.data.local.PercentsDao
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.Percent

@HiltViewModel
class UploadPhotosViewModel @Inject constructor(
  private val apiRepo: ApiRepo,
  val sp: SharedPreferences,
  private val currentUserDao: CurrentUserDao,
  private val photosDao: PhotosDao,
  private val orderItemsDao: OrderItemsDao,
  private val ordersDao: OrdersDao,
  private val percentsDao: PercentsDao) : ViewModel() {
  /**
   * Results are posted as one-shot events, so the order and each navigation signal are delivered
   * to a single observation.
   */
  val orderLiveData = SingleLiveEvent<Order?>()
  val goToCartLiveData = SingleLiveEvent<Boolean>()
  val goToDeliveryAndPaymentLiveData = SingleLiveEvent<Boolean>()
  var totalNumberOfPhotos: Int = 0
  var totalFinishedSuccess: Int = 0
  var totalFinishedError: Int = 0

  /**
   * This throws if there is no active order. It gathers the local ids of the order's items and
   * returns a live count of their photos with status 3.
   */
  fun getNumberOfSuccessFromCache(): LiveData<Int> {
    val activeOrder = this.ordersDao.getActive()!!
    val orderItems = this.orderItemsDao.getItemsByOrderId(activeOrder.id)
    val orderItemsDaoIds = mutableListOf<Int>()
    orderItems.forEach { item -> orderItemsDaoIds.add(item.idDao!!) }

    // status 3: photos uploaded successfully
    return this.photosDao.getNumberByOrderItemsIdAndStatus(orderItemsDaoIds, 3)!!
  }

  /**
   * This follows the same id gathering as the success count but filters for status 4.
   */
  fun getNumberOfErrorFromCache(): LiveData<Int> {
    val activeOrder = this.ordersDao.getActive()!!
    val orderItems = this.orderItemsDao.getItemsByOrderId(activeOrder.id)
    val orderItemsDaoIds = mutableListOf<Int>()
    orderItems.forEach { item -> orderItemsDaoIds.add(item.idDao!!) }

    // status 4: photos whose upload failed
    return this.photosDao.getNumberByOrderItemsIdAndStatus(orderItemsDaoIds, 4)!!
  }

  fun updatePercent() {
    // For example, with 10 photos, 3 successes and 2 errors, valueSuccess is 30 and valueTotal is
    // 20 + 30 = 50, while absoluteTotal is 5.
    val valueSuccess: Float = (totalFinishedSuccess * 100F) / totalNumberOfPhotos
    val valueTotal: Float = ((totalFinishedError * 100F) / totalNumberOfPhotos) + valueSuccess
    val percent: Percent? = percentsDao.getPercentSync()
    // When no Percent row exists, nothing is written, because this method never creates one.
    if (percent != null) {
      // The write is skipped when both stored percentages already match.
      if (percent.valueSuccess != valueSuccess || percent.valueTotal != valueTotal) {
        percent.valueSuccess = valueSuccess
        percent.valueTotal = valueTotal
        percent.absoluteSuccess = totalFinishedSuccess
        percent.absoluteTotal = totalFinishedSuccess + totalFinishedError
        percentsDao.update(percent)
      }
    }
  }

  // Room emits null while no Percent row exists, which the DAO's type does not show.
  @Suppress("UNCHECKED_CAST")
  fun getPercent(): LiveData<Percent?> {
    return percentsDao.getPercent() as LiveData<Percent?>
  }

  /**
   * The error counter is read only after the five-second wait. Any error at that moment routes to
   * the cart, and otherwise the flow goes to delivery and payment.
   */
  fun finishUpload() {
    viewModelScope.launch {
      delay(5000)
      if (totalFinishedError > 0) {
        goToCartLiveData.postValue(true)
      } else {
        goToDeliveryAndPaymentLiveData.postValue(true)
      }
    }
  }

  /**
   * This sums photos across all items of the active order. When no order is active, the total
   * becomes 0.
   */
  fun getNumberOfPhotos(){
    viewModelScope.launch {
      val order = ordersDao.getActive()
      var count = 0

      if (order != null) {
        val orderItems = orderItemsDao.getItemsByOrderId(order.id)
        for (orderItem in orderItems) {
          // The sum is built locally and replaces the total, so a second call does not count twice.
          count += photosDao.getNumberOfPhotosByOrderItemId(orderItem.idDao!!)
        }
      }
      totalNumberOfPhotos = count
    }
  }

  /**
   * The active order is posted even when it is null, so observers must handle the absent case.
   */
  fun getOrder() {
    viewModelScope.launch {
      val order = ordersDao.getActiveOrder()
      orderLiveData.postValue(order)
    }
  }
}
