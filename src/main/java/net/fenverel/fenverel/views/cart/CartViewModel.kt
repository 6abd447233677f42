/*
 * Backs the cart screen: it reads the active order and its items from local DAOs, asks ApiRepo for
 * price predictions and upselling actions, and turns the active order into a server order. Results
 * and errors reach the screen only through the SingleLiveEvent fields. Several checks read the
 * adapter's own list, so orderItemsRVA must be assigned before they run, and orderPriceRequest
 * must be assigned before any price or upselling call. Price responses are written back into
 * cached order items, and createOrder replaces the cached active order with the copy the server
 * returns.
 */
package net.fenverel.fenverel.views.cart

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.data.local.PercentsDao
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.misc.notifyListReplaced
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.models.Percent
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.models.UpsellingAction
import net.fenverel.fenverel.models.requests.OrderPriceRequest
import net.fenverel.fenverel.models.responses.OrderPriceResponse
import net.fenverel.fenverel.views.adapters.recycler.OrderItemsRVA
import timber.log.Timber

@HiltViewModel
class CartViewModel @Inject constructor(
  private val apiRepo : ApiRepo,
  val sp : SharedPreferences,
  private val ordersDao : OrdersDao,
  internal val orderItemsDao : OrderItemsDao,
  private val photosDao : PhotosDao,
  private val currentUserDao : CurrentUserDao,
  private val percentsDao : PercentsDao
) : ViewModel() {

  /**
   * Every API call in this class posts its error message here, force-unwrapped, so an ERROR result
   * with a null message throws instead of posting.
   */
  val errorMessageLiveData = SingleLiveEvent<String>()
  /**
   * Must be assigned before showOrderItemList, the check methods or any method that walks the
   * adapter's list, otherwise access throws UninitializedPropertyAccessException.
   */
  lateinit var orderItemsRVA : OrderItemsRVA
  /**
   * Must be assigned before getOrderPrice, checkUpselling or getProductsForOrderPriceRequest.
   */
  lateinit var orderPriceRequest : OrderPriceRequest
  /**
   * Set only by a successful getOrderPrice; calling updateLocalProductsFromPricePredictionResponse
   * before that throws.
   */
  lateinit var pricePredictionResponse : OrderPriceResponse
  val orderPriceLiveData = SingleLiveEvent<OrderPriceResponse>()
  val checkUpsellingLiveData = SingleLiveEvent<UpsellingAction>()
  val orderCreatedLiveData = SingleLiveEvent<Order>()
  val deletedOrderItemLiveData = SingleLiveEvent<Boolean>()
  /**
   * Holds the pending debounced job so a newer request can cancel it.
   */
  private var orderPriceJob : Job? = null
  /**
   * Within this class it is only ever set, to false, when a price response matched at least one
   * cached item.
   */
  var shouldDoPricePrediction : Boolean = true

  /**
   * Restarts a 500 ms timer on every call; calls at 0 ms and 300 ms cancel the first job, so only
   * one request is made, at about 800 ms.
   */
  fun getOrderPriceDebounced() {
    orderPriceJob?.cancel()

    orderPriceJob = viewModelScope.launch {
      //debounce
      delay(500)
      // getOrderPrice launches its own coroutine in viewModelScope, so cancelling orderPriceJob
      // after the delay does not stop a request that has already started.
      getOrderPrice()
    }
  }

  /**
   * Returns the DAO's observable list as it is, with no filtering here.
   */
  fun getListOfOrderItemsFromCache() : LiveData<List<OrderItem>> {
    return orderItemsDao.getActiveOrderItemsFromCache()
  }

  /**
   * Order of steps matters: folders are written to the items first, the order is stripped and
   * saved, then the items are reloaded so the upload carries the new folder fields.
   */
  fun createOrder(cacheDir: File?) {
    viewModelScope.launch {
      //getActiveOrder
      val order = ordersDao.getActiveOrder()

      // Writes a Percent with id 1 and zero values before any folder or network work starts.
      percentsDao.insert(Percent(1, 0f, 0f))

      // An active order must exist; the force-unwrap throws if getActiveOrder returns null.
      order!!.let { or ->
        createFoldersForProducts(or, cacheDir)

        // Delivery, address and payment fields are cleared and persisted before the upload, so the
        // order is sent without them.
        or.deliveryData = null
        or.address = null
        or.payment = null
        or.payingMethod = null
        or.paymentType = null
        or.card = null

        ordersDao.update(or)

        //put all Order Items in order
        val orderItems : List<OrderItem> =
                orderItemsDao.getItemsByOrderId(or.id)
        // Replaces the order's items with what the cache holds for its id, including the folderUri
        // and folderName values just written by createFoldersForProducts.
        order.items.clear()
        order.items.addAll(orderItems)

        // Statuses other than SUCCESS and ERROR fall through without any action.
        apiRepo.createOrder(or).collect { result ->
          when (result.status) {
            Result.Status.SUCCESS -> {

              val serverOrder: Order? = result.data

              if (serverOrder != null) {

                //delete order with old uuid
                val orderWithUid = ordersDao.getOrderByUid(order.uuid!!)
                if (orderWithUid != null) {
                  ordersDao.delete(orderWithUid)
                }

                //change the order's status
                serverOrder.status = -1

                //insert the new order from server to cache
                ordersDao.createSuspended(serverOrder)

                //insert new list of cartItems to cache
                for (cartItem in serverOrder.items) {
                  cartItem.status = -1
                  orderItemsDao.updateSuspended(cartItem)
                }

                // Posted only after all cache writes have finished, so observers read the replaced
                // data.
                orderCreatedLiveData.postValue(serverOrder)
              }
            }

            Result.Status.ERROR   -> {
              errorMessageLiveData.postValue(result.message!!)
            }
          }
        }
      }
    }
  }

  /**
   * Runs synchronously on the active order; with no active order nothing is saved.
   */
  fun setPromoCodeForOrder(promoCode: String) {
    ordersDao.getActive()?.let { order ->
      order.promoCode = promoCode
      ordersDao.update(order)
    }
  }

  /**
   * Builds one folder per cached item under cacheDir/Yolo named "OrderItem<idDao>_<product
   * name>_<millis>", e.g. idDao 7, product "Book", time 1000 gives OrderItem7_Book_1000; a null
   * product name appears as "null", and a null cacheDir leaves a relative "Yolo" path.
   */
  private fun createFoldersForProducts(activeOrder : Order, cacheDir : File?) {
    val activeOrderItems : List<OrderItem> = orderItemsDao.getItemsByOrderId(activeOrder.id)

    for (orderItem in activeOrderItems) {
      val orderItemDaoId = orderItem.idDao
      val productName = orderItem.product?.name
      val currentTimeMillis = System.currentTimeMillis()
      val timestamp = "OrderItem" + orderItemDaoId + "_" + productName + "_" + currentTimeMillis
      val folder = File(File(cacheDir, "Yolo"), timestamp)
      var success = true
      if (!folder.exists()) {
        // If mkdirs fails, the item keeps its previous folder fields and gets no marker file.
        success = folder.mkdirs()
      }
      // skip items whose folder could not be created
      if (success) {
        val file = File(File(File(cacheDir, "Yolo"), timestamp), ".nomedia")
        // The .nomedia file tells Android's media scanner to skip this folder; if it already
        // exists createNewFile just returns false.
        file.createNewFile()

        orderItem.folderUri = folder.path //setup path
        orderItem.folderName = timestamp //setup name
        orderItemsDao.update(orderItem)
        Timber.e("FOLDER PATH" + folder.path)
      }
    }
  }

  /**
   * Replaces the adapter's list in place and notifies with both sizes, e.g. 3 old rows and 2 new
   * rows.
   */
  fun showOrderItemList(orderItems : ArrayList<OrderItem>) {
    for(orderItem in orderItems) {
      Timber.e("Product Item has promo discount: " + orderItem.product?.hasPromoDiscount)
    }
    var oldSize = orderItemsRVA.orderItems.size
    orderItemsRVA.orderItems.clear()
    orderItemsRVA.orderItems.addAll(orderItems)
    orderItemsRVA.notifyListReplaced(oldSize, orderItemsRVA.orderItems.size)
  }

  /**
   * The only method here that fills items; getOrderPrice and checkUpselling do nothing while items
   * is null or empty.
   */
  fun getProductsForOrderPriceRequest(orderItems: ArrayList<OrderItem>) {
    orderPriceRequest.items = orderItems
  }

  /**
   * An item with no server id or id -1 is removed from the cache at once; any other id is removed
   * on the server first and from the cache only after success. Upselling is cancelled right away,
   * without waiting for the server.
   */
  fun deleteOrderItem(orderItem: OrderItem, shouldCancelUpsellingProduct : Boolean) {
    if (orderItem.id != null) {
      if (orderItem.id == -1) {
        deleteOrderItemFromCache(orderItem)
      } else {
        deleteProductFromServer(orderItem)
      }
    } else {
      deleteOrderItemFromCache(orderItem)
    }

    if(shouldCancelUpsellingProduct) {
      cancelUpsellingProduct()
    }
  }

  /**
   * Clears both upselling fields on every cached item that has an action id and saves each one.
   */
  private fun cancelUpsellingProduct() {
    var orderItems = orderItemsDao.getOrderItems()

    for(orderItem in orderItems) {
      if(orderItem.upsellingActionId != null) {
        orderItem.upsellingActionId = null
        orderItem.upsellingTargetProductId = null

        updateOrderItem(orderItem)
      }
    }
  }

  /**
   * Photos are deleted by idDao before the item; when the item's order has no items left, the
   * active order is deleted too. The event is posted on every call.
   */
  internal fun deleteOrderItemFromCache(orderItem: OrderItem) {
    photosDao.delete(orderItem.idDao)
    orderItemsDao.delete(orderItem)

    if (orderItemsDao.getItemsByOrderId(orderItem.orderId).isEmpty()) {
      val order = ordersDao.getActive()
      order?.let { ordersDao.delete(it) }
    }

    deletedOrderItemLiveData.postValue(true)
  }

  /**
   * The cache copy is removed only when the server returns a non-null order.
   */
  private fun deleteProductFromServer(orderItem: OrderItem) {
    viewModelScope.launch {
      apiRepo.deleteOrderItemByAlbumId(orderItem.id!!).collect { result ->
        when (result.status) {
          Result.Status.SUCCESS -> {
            val responseOk: Order? = result.data
            if (responseOk != null) {
              deleteOrderItemFromCache(orderItem)
            }
          }

          Result.Status.ERROR   -> {
            errorMessageLiveData.postValue(result.message!!)
          }
        }
      }
    }
  }

  /**
   * The copy gets its own cache row and a null server id; face, story pages and isLatin are copied
   * only for product type 40.
   */
  fun doubleOrderItem(orderItem : OrderItem) {
    //Create a copy of the order item. There will be 2 items!
    var orderItemCopy = OrderItem()
    orderItemCopy.orderId = orderItem.orderId  //same order Id
    orderItemCopy.product = orderItem.product //same product
    orderItemCopy.id = null //this is a different album on server
    orderItemCopy.coverId = orderItem.coverId //if there is already a cover, it will be the same thing
    orderItemCopy.productId = orderItem.productId
    orderItemCopy.numOfPhotos = orderItem.numOfPhotos
    orderItemCopy.canvasText = orderItem.canvasText //same canvas texts. User needs to change them if he wants to
    if(orderItem.product?.type == 40) {
      orderItemCopy.face = orderItem.face
      orderItemCopy.yoloStoriesPages = orderItem.yoloStoriesPages
      orderItemCopy.isLatin = orderItem.isLatin
    }
    if(orderItem.upsellingActionId != null) {
      orderItemCopy.upsellingActionId = orderItem.upsellingActionId
      orderItemCopy.upsellingTargetProductId = orderItem.upsellingTargetProductId
    }
    // The new row id returned here links the copied photos to the copy.
    val id = orderItemsDao.create(orderItemCopy)

    // Photos are copied only when the original has a cache id; each copy gets a null idDao so it
    // is stored as a new row.
    if (orderItem.idDao != null) {
      val list = photosDao.getAllByOrderItemId(orderItem.idDao!!)
      for (photo in list) {
        val copy = photo.duplicatePhoto()
        copy.orderItemId = id.toInt() //to belong to a new album
        copy.idDao = null //this is a different photo in db
        // The copy is a new album on the server, so its photos are sent again: phone photos
        // (source 1) go to upload, all others are downloaded first.
        if(copy.source == 1) {
          copy.status = 2 //it is on the phone, so it goes straight to upload
        } else {
          copy.status = 0 //it needs download
        }
        photosDao.create(copy)
      }
    }
  }

  /**
   * Sets the request id to the active order's id when there is one, then on success stores the
   * response, writes its prices into the cache and only then posts it.
   */
  private fun getOrderPrice() {
    if (orderPriceRequest.items != null && !orderPriceRequest.items!!.isEmpty()) {

      val order = ordersDao.getActive()
      order?.let { orderPriceRequest.id = it.id }

      viewModelScope.launch {
        apiRepo.getOrderPrice(orderPriceRequest).collect { result ->
          when (result.status) {
            Result.Status.SUCCESS -> {
              val data: OrderPriceResponse? = result.data

              if (data != null) {
                pricePredictionResponse = data
                updateLocalProductsFromPricePredictionResponse()
                orderPriceLiveData.postValue(data!!)
              }
            }

            Result.Status.ERROR   -> {
              errorMessageLiveData.postValue(result.message!!)
            }
          }
        }
      }
    }
  }

  /**
   * Pairs products and cached items by position: product i is compared only with item i and
   * applied when their product ids match. For products [A, B] and items [A, C], only the first
   * item is updated; products beyond the item count are ignored.
   */
  internal fun updateLocalProductsFromPricePredictionResponse() {
    //update local products with the data from the price prediction, including the upselling information
    val products : ArrayList<Product>? = pricePredictionResponse.products
    var it = 0

    if(products != null) {
      var orderItems = orderItemsDao.getOrderItems()

      for (product in products) {
        if (orderItems.size > it) {
          val orderItem = orderItems[it]

          if(orderItem.productId == product.id) {
            orderItem.product?.priceLabel = product.priceLabel
            orderItem.product?.oldPrice = product.oldPrice
            orderItem.product?.oldPriceLabel = product.oldPriceLabel
            orderItem.product?.price = product.price
            orderItem.product?.perPhotoPriceLabel = product.perPhotoPriceLabel
            orderItem.product?.perPhotoPrice = product.perPhotoPrice
            orderItem.product?.hasPromoDiscount = product.hasPromoDiscount
            orderItem.product?.discountAmount = product.discountAmount
            orderItem.product?.priceIsDiscount = product.priceIsDiscount

            // A product without a selected upselling action clears upselling on both the product
            // and the item.
            if(product.selectedUpsellingAction == null) {
              orderItem.product?.upsellingTargetProductId = null
              orderItem.product?.upsellingActionId = null
              orderItem.upsellingTargetProductId = null
              orderItem.upsellingActionId = null
            }

            shouldDoPricePrediction = false

            updateOrderItem(orderItem)
          }
        }
        it++
      }
    }
  }

  /**
   * Uses the same empty-items guard and active order id as getOrderPrice; only a non-null action
   * is posted.
   */
  fun checkUpselling() {
    //CHECK if there are any additional Action needed
    if (orderPriceRequest.items != null && !orderPriceRequest.items!!.isEmpty()) {

      val order = ordersDao.getActive()
      order?.let { orderPriceRequest.id = it.id }

      viewModelScope.launch {
        apiRepo.checkUpselling(orderPriceRequest).collect { result ->
          when (result.status) {
            Result.Status.SUCCESS -> {
              val upsellingAction : UpsellingAction? = result.data
              if (upsellingAction != null) {
                checkUpsellingLiveData.postValue(upsellingAction!!)
              }
            }

            Result.Status.ERROR   -> {
              errorMessageLiveData.postValue(result.message!!)
            }
          }
        }
      }
    }
  }

  fun updateOrderItem(orderItem: OrderItem) {
    orderItemsDao.update(orderItem)
  }

  /**
   * Returns "" when there is no current user or the user has no name.
   */
  fun getName(): String {
    val user = currentUserDao.getCurrentUser()
    if (user != null) {
      if (user.name != null) {
        return user.name!!
      }
    }
    return ""
  }

  /**
   * Returns "" when there is no current user or no referral code.
   */
  fun getMyPromoCode(): String {
    val user = currentUserDao.getCurrentUser()
    if (user != null) {
      if (user.referralCode != null) {
        return user.referralCode!!
      }
    }
    return ""
  }

  /**
   * This and the next two checks delegate to the adapter, so they see the adapter's list rather
   * than the cache.
   */
  fun checkIfAllPhotosSelected(): Boolean {
    return orderItemsRVA.checkIfMinPhotosSelected()
  }

  fun checkIfCoverSelected(): Boolean {
    return orderItemsRVA.checkIfCoversSelected()
  }

  fun checkIfYoloStoryBookIsNotEmpty() : Boolean {
    return orderItemsRVA.checkIfYoloStoryBookIsNotEmpty()
  }

  /**
   * With no active order the count is taken for order id -1; the cart counts as empty when the
   * count is zero or less.
   */
  fun isCartEmpty(): Boolean {
    val order = ordersDao.getActive()
    var orderId = -1
    if (order != null) orderId = order.id
    return orderItemsDao.getItemsCountByOrderId(orderId) <= 0
  }

  /**
   * The bulk DAO call runs first and this item's status is written after it, so the last write to
   * this item is -1.
   */
  fun activateOrderItem(orderItem: OrderItem) {
    orderItemsDao.deactivateAllOrderItems()
    orderItem.status = -1
    updateOrderItem(orderItem)
  }

  /**
   * An item without a cache id has no stored photos, so 0 is returned.
   */
  fun getNumberOfSelectedPhotos(orderItem: OrderItem): Int {
    return if (orderItem.idDao != null) {
      photosDao.getNumberOfPhotosByOrderItemId(orderItem.idDao!!)
    } else 0
  }

  /**
   * Stops at the first adapter item with a failed or unfinished photo; an empty list counts as
   * fully uploaded.
   */
  fun checkIfAllPhotosUploaded(): Boolean {
    for (orderItem in orderItemsRVA.orderItems) {
      if(checkIfErrorDuringUploadExists(orderItem) || checkIfUnfinishedUploadExists(orderItem)) {
        return false
      }
    }

    return true
  }

  /**
   * Returns the first adapter item that carries an upselling action id.
   */
  fun getUpsellingOrderItemIfExists() : OrderItem? {
    for(orderItem in orderItemsRVA.orderItems) {
      if(orderItem.upsellingActionId != null) {
        return orderItem
      }
    }

    return null //no upselling OrderItem
  }

  /**
   * True only when the item has the product targeted by the first upselling item, is not itself an
   * upselling enabler, and exactly one non-enabler item in the adapter has that product. With
   * target 5 and two plain items of product 5, the result is false.
   */
  fun shouldShowExtendedDeleteMessage(orderItem: OrderItem) : Boolean {
    val upsellingOrderItem = getUpsellingOrderItemIfExists()

    if(upsellingOrderItem != null && orderItem.productId == upsellingOrderItem.upsellingTargetProductId) {//orderItem has the upselling target product
      //how many items with the target productId are there in the cart?
      var countOfItemsInTheCartWithTheSameProductId = 0
      for(item in orderItemsRVA.orderItems) {
        if(item.upsellingActionId == null && item.product?.id == upsellingOrderItem.upsellingTargetProductId) {//same productId and not the upselling enabler
          countOfItemsInTheCartWithTheSameProductId++
        }
      }

      if(countOfItemsInTheCartWithTheSameProductId == 1 && orderItem.upsellingActionId == null) {
        //only enable when we have exactly 1 target item in the cart and the item is not an upselling enabler
        return true
      }
    }

    return false
  }

  /**
   * Counts this item's photos with status 1 or 4; any non-zero count means an error.
   */
  fun checkIfErrorDuringUploadExists(orderItem: OrderItem) : Boolean {
    if(orderItem.idDao != null) {
      val failed = photosDao.getNumberOfPhotosByStatus(orderItem.idDao!!, 1)
      val uploadFailed = photosDao.getNumberOfPhotosByStatus(orderItem.idDao!!, 4)

      if (failed > 0 || uploadFailed > 0) { //some are failed or upload_failed
        return true
      }
    }

    return false
  }

  /**
   * Counts this item's photos with status 2 or 0; any non-zero count means the upload is still
   * unfinished.
   */
  private fun checkIfUnfinishedUploadExists(orderItem: OrderItem) : Boolean {
    if(orderItem.idDao != null) {
      val cropped = photosDao.getNumberOfPhotosByStatus(orderItem.idDao!!, 2)
      val queued = photosDao.getNumberOfPhotosByStatus(orderItem.idDao!!, 0)

      if (cropped > 0 || queued > 0) { //some are still not uploaded
        return true
      }
    }

    return false
  }
}
