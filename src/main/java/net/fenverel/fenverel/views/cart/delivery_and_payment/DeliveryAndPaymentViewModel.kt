/*
 * Runs the delivery-and-payment step of checkout for the single active order kept in the local
 * orders table. Each user choice (address, card, paying method, note) is written straight into
 * that cached order. Remote calls through ApiRepo are collected in viewModelScope, and their
 * results or errors go out as one-shot SingleLiveEvent values. A changed address is sent to the
 * server and, once that succeeds, the price is recalculated. Payment runs through WorkManager: a
 * card order first enqueues a 3-D Secure nonce worker, then create3DSecurePaymentRequest runs
 * Braintree verification, and handleThreeDSecureSuccess stores the verified nonce and enqueues the
 * purchase worker, while any other paying method enqueues the purchase worker directly.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.ThreeDSecureClient
import com.braintreepayments.api.ThreeDSecurePostalAddress
import com.braintreepayments.api.ThreeDSecureRequest
import com.braintreepayments.api.ThreeDSecureResult
import com.braintreepayments.api.ThreeDSecureResultCallback
import com.braintreepayments.api.ThreeDSecureV1UiCustomization
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.fenverel.fenverel.R
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.CardsDao
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.data.local.PayingMethodsDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.models.Filter
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.models.PayingMethod
import net.fenverel.fenverel.models.requests.OrderPriceRequest
import net.fenverel.fenverel.models.requests.OrderRequest
import net.fenverel.fenverel.models.responses.OrderPriceResponse
import net.fenverel.fenverel.workers.braintree.Get3DSecureNonceWorker
import net.fenverel.fenverel.workers.order.PurchaseOrderWorker
import net.fenverel.fenverel.workers.order.UpdateOrderWorker
import timber.log.Timber

/**
 * The three lateinit Braintree fields are never assigned in this class, so the screen must set
 * threeDSecureClient before calling create3DSecurePaymentRequest, or that call throws
 * UninitializedPropertyAccessException.
 */
@HiltViewModel
class DeliveryAndPaymentViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    val workManager: WorkManager,
    private val payingMethodsDao: PayingMethodsDao,
    private val ordersDao: OrdersDao,
    private val orderItemsDao: OrderItemsDao,
    private val cardsDao: CardsDao,
) : ViewModel() {

    /**
     * Every event below is set with postValue, so coroutines and Braintree callbacks can set it
     * from any thread; the value reaches observers later, on the main thread.
     */
    val errorMessageLiveData = SingleLiveEvent<String>()
    val errorAddressLiveData = SingleLiveEvent<String>()
    val orderPriceLiveData = SingleLiveEvent<OrderPriceResponse>()
    /**
     * Holds the random tag of the 3-D Secure nonce work, so the screen can look up that request's
     * state in WorkManager by tag.
     */
    val workTagLiveData = SingleLiveEvent<String>()
    val updateOrderWorkTagLiveData = SingleLiveEvent<String>()
    val purchaseOrderWorkTagLiveData = SingleLiveEvent<String>()
    /**
     * Carries a string resource id rather than text, so the screen resolves the message itself.
     */
    val errorMessageAlertLiveData = SingleLiveEvent<Int>()
    val isOrderPurchasedSuccessLiveData = SingleLiveEvent<Order>()
    val availablePayingMethods: SingleLiveEvent<List<PayingMethod>> = SingleLiveEvent<List<PayingMethod>>()
    /**
     * One request object is reused for every price call; getOrderPrice overwrites its id and item
     * list each time.
     */
    private val orderPriceRequest = OrderPriceRequest()
    /**
     * Both filters keep their default state and are passed unchanged to the card and address
     * queries.
     */
    private val myCardsFilter = Filter()
    private val myAddressesFilter = Filter()
    /**
     * Holds the default card, or else the first card, from the last successful getMyCards; it
     * stays null until then.
     */
    var card: Card? = null
     lateinit var braintreeClient: BraintreeClient
    lateinit var threeDSecureClient: ThreeDSecureClient
    lateinit var threeDSecureResultCallback: ThreeDSecureResultCallback

    /**
     * Update the notes in the active order
     */
    fun updateNote(note: String?){
        val currentOrder = ordersDao.getActive()
        if (currentOrder != null) {
            // If the order has no delivery data, the note is dropped, but the order is still
            // written back.
            currentOrder.deliveryData?.note = note
            ordersDao.update(currentOrder)
        }
    }

    /**
     * Only handleThreeDSecureSuccess calls this; if the active order has no card, the nonce is not
     * stored.
     */
    private fun updateNonce(nonce: String?){
        val currentOrder = ordersDao.getActive()
        if (currentOrder != null) {
            currentOrder.card?.nonce = nonce
            ordersDao.update(currentOrder)
        }
    }

    /**
     * Update the paying method in the active order
     * Paying method 2 is card payment, so only then the order keeps a card
     */
    fun updatePayingMethod(payingMethod:PayingMethod){
        val currentOrder = ordersDao.getActive()
        currentOrder?.let { order ->
            payingMethod.isChecked = true
            order.payingMethod = payingMethod.id
            order.payment = payingMethod
            if (payingMethod.id != 2) order.card = null
            else{
                // An order that already has a card keeps it. Otherwise it takes the cached card,
                // which is still null if getMyCards has not succeeded yet.
                if (order.card == null) order.card = card
            }
            ordersDao.update(order)
        }
    }

    /**
     * Get the paying methods for the country of the order address from the API,
     * or the cached paying methods when the order has no address
     */
    fun getMyPayingMethods() {
        val currentOrder = ordersDao.getActive()
        currentOrder?.let { order ->
            order.orderAddress?.country?.let {country->
                getPayingMethodsForCountry(country)
            }
            // This branch checks orderAddress, while getMyAddresses and updateDeliveryAddress set
            // the separate address field.
            if (order.orderAddress == null){
                val payingMethods = payingMethodsDao.getPayingMethods() as ArrayList<PayingMethod>
                // The earlier choice is chosen again only if its id is in the cached list. If it
                // is not, nothing is selected and the list is still posted.
                if (currentOrder.payment != null) {
                    payingMethods.firstOrNull { it.id == currentOrder.payment?.id }
                        ?.let {
                            it.isChecked = true
                            updatePayingMethod(it)
                        }
                }else {
                    // With no payment chosen yet, the first cached method becomes the default and
                    // is saved to the order.
                    payingMethods[0].isChecked = true
                    updatePayingMethod(payingMethods[0])
                }
                availablePayingMethods.postValue(payingMethods)
            }
        }
    }

    fun getPayingMethodsForCountry(countryCode:String){
        viewModelScope.launch {
            apiRepo.getPayingMethodsForCountry(countryCode).collect{result->
                when(result.status){
                    Result.Status.SUCCESS->{
                        result.data?.let{data->
                            if(data.isNotEmpty()){
                                // The current payment is kept if the country offers it, otherwise
                                // the first entry is used. With server ids [1, 2]: a saved payment
                                // 2 stays 2, and a saved payment 3 falls back to 1.
                                val selected = ordersDao.getActive()?.payment?.let { payment ->
                                    data.firstOrNull { it.id == payment.id }
                                } ?: data[0]
                                selected.isChecked = true
                                updatePayingMethod(selected)
                                availablePayingMethods.postValue((data))
                            }
                        }
                    }
                    Result.Status.ERROR->{
                        // Error results are assumed to carry a message; a null one throws here.
                        errorMessageLiveData.postValue(result.message!!)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Get the addresses from the API
     * The first one becomes the delivery address when the active order has none
     */
    fun getMyAddresses() {
        viewModelScope.launch {
            apiRepo.getUserAddresses(myAddressesFilter).collect {result ->
                when(result.status){
                    Result.Status.SUCCESS->{
                        result.data?.let{data->
                            if(data.isNotEmpty()){
                                ordersDao.getActive()?.let {
                                    // The first address is applied only when the order has none.
                                    // That call also sends it to the server and recalculates the
                                    // price.
                                    if (it.address == null) updateDeliveryAddress((data)[0])
                                }
                            }
                        }
                    }
                    Result.Status.ERROR->{
                        errorMessageLiveData.postValue(result.message!!)
                    }
                    else -> {}
                }
            }
        }
    }


    // The DAO types the active order as nullable; the screen observes it only while an active
    // order exists.
    @Suppress("UNCHECKED_CAST")
    fun getCurrentOrderFromCache(): LiveData<Order> {
        return ordersDao.getActiveAsLiveData() as LiveData<Order>
    }

    fun getMyCards() {
        viewModelScope.launch {
            apiRepo.getUserCards(myCardsFilter).collect { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        result.data?.let { data ->
                            if (data.isNotEmpty()) {
                                // With cards [A, B(default)] this picks B. With no default it
                                // picks A.
                                card = data.firstOrNull { it.default }
                                card = card ?: data[0]
                                ordersDao.getActive()?.let { curOrder ->
                                    if (curOrder.card == null) {
                                        // The card is attached only when card payment (id 2) is
                                        // already chosen and no card is set. Otherwise
                                        // updatePayingMethod attaches it later from the card
                                        // field.
                                        if (curOrder.payment?.id == 2) updateDeliveryCard(card!!)
                                    }
                                }
                            }

                        }
                    }
                    Result.Status.ERROR -> {
                        errorMessageLiveData.postValue(result.message!!)
                    }
                    else -> {}
                }
            }
        }
    }

    fun getOrderPrice() {
        Timber.e("getOrderPrice!")
        // Requires an active order; the non-null assertion throws if there is none.
        val currentOrder = ordersDao.getActive()!!
        val cachedOrderItems = orderItemsDao.getItemsByOrderId(currentOrder.id)
        // The price request is sent with the items cached locally for this order, not with items
        // from the server.
        getProductsForOrderPriceRequest(
            cachedOrderItems as ArrayList<OrderItem>
        )
        orderPriceRequest.id = currentOrder.id
        viewModelScope.launch {
            apiRepo.getOrderPrice(orderPriceRequest).collect { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        result.data?.let { data ->
                            orderPriceLiveData.postValue((data))
                            // The order is read again when the response arrives, so edits made
                            // meanwhile are kept. Only its price field changes, and it takes the
                            // delivery price, not the total.
                            ordersDao.getActive()?.run {
                                this.price = data.deliveryPrice
                                ordersDao.update(this)
                            }
                        }
                    }
                    Result.Status.ERROR -> {
                        errorMessageLiveData.postValue(result.message!!)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Called with no argument, this resends the order's current address, which refreshes the
     * server copy and the price.
     */
    fun updateDeliveryAddress(address: Address?= null) {
        val newAddress = address
        val currentOrder = ordersDao.getActive()
        if (currentOrder!= null) {
            if (newAddress != null) {
                currentOrder.address = newAddress
                ordersDao.update(currentOrder)
            }
            // Stops here when the order still has no address, so no request is sent.
            currentOrder.address?: return
            val orderRequest = OrderRequest()
            orderRequest.address = currentOrder.address
            orderRequest.deliveryInfo = currentOrder.deliveryData
            viewModelScope.launch {
                apiRepo.updateOrderAddress(currentOrder.id, orderRequest).collect { result ->
                    when (result.status) {
                        Result.Status.SUCCESS -> {
                            delay(100L)
                            // getOrderPrice reads the active order again, so it prices the address
                            // saved above.
                            getOrderPrice()
                        }
                        Result.Status.ERROR -> {
                            // Address errors use their own event so the screen can show them apart
                            // from general errors.
                            errorAddressLiveData.postValue(result.message!!)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Stores the card whatever paying method is set; updatePayingMethod clears it when a non-card
     * method is chosen.
     */
    fun updateDeliveryCard(card: Card){
        val currentOrder = ordersDao.getActive()
        if (currentOrder!= null) {
            currentOrder.card = card
            ordersDao.update(currentOrder)
        }
    }

    fun updateOrder(){
        ordersDao.getActive()?.let{
            workManager.enqueue(updateOrderUsingWorker(it))
        }
    }

    /**
     * The tag is posted before the request is even enqueued, so observers may look up the tag
     * first. NetworkType.CONNECTED holds the work until a network is available. The exponential
     * backoff, starting at 500 ms, applies only when the worker asks for a retry.
     */
    private fun updateOrderUsingWorker(order: Order): OneTimeWorkRequest {
        val workTag = UUID.randomUUID().toString()
        val orderId = order.id
        val data = Data.Builder()
        data.putInt("orderId", orderId)
        updateOrderWorkTagLiveData.postValue(workTag)
        return OneTimeWorkRequestBuilder<UpdateOrderWorker>().setInputData(data.build())
            .setConstraints (
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                500L,
                TimeUnit.MILLISECONDS
            )
            .addTag(workTag).build()
    }

    fun startPaymentProcess(orderId: Int){
        // Looks the order up by id rather than taking the active one; an unknown id does nothing.
        ordersDao.getOrderById(orderId)?.let { order->
            if (order.payment?.id == 2){
                workManager.enqueue(get3DSecureNonceUsingWorker(order))
            }else{
                purchaseOrder(order)
            }
        }
    }

    private fun get3DSecureNonceUsingWorker(order: Order): OneTimeWorkRequest {
        val workTag = UUID.randomUUID().toString()
        workTagLiveData.postValue(workTag)
        val gson = Gson()
        // The card id is JSON-encoded with Gson, so a missing card is sent as the text "null"
        // rather than as a missing key.
        val cardId = order.card?.id
        val cardIdAsAString = gson.toJson(cardId)
        val data = Data.Builder()
        data.putString("cardId", cardIdAsAString)
        return OneTimeWorkRequestBuilder<Get3DSecureNonceWorker>().setInputData(data.build())
            .setConstraints (
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                500L,
                TimeUnit.MILLISECONDS
            )
            .addTag(workTag).build()
    }


    fun create3DSecurePaymentRequest(nonce: String, activity: FragmentActivity) {
        val currentOrder = ordersDao.getActive()!!
        val threeDSecureRequest = ThreeDSecureRequest()
        // The amount comes from the last price response already posted to orderPriceLiveData, read
        // through value. If no price has arrived, the total is null.
        val totalPrice: Float? = if (currentOrder.currency == "EUR") orderPriceLiveData.value?.totalPrice
        else orderPriceLiveData.value?.totalPrice
        // Asks Braintree for 3-D Secure version 2, and sets the nonce from the worker, the email
        // and the billing address for the lookup.
        threeDSecureRequest.versionRequested = "2"
        threeDSecureRequest.nonce = nonce
        threeDSecureRequest.email = currentOrder.deliveryData?.email
        threeDSecureRequest.v1UiCustomization = ThreeDSecureV1UiCustomization()
        threeDSecureRequest.amount = totalPrice.toString()
        val address = ThreeDSecurePostalAddress()
        // Joins first and last name with a space into one given-name field.
        address.givenName = currentOrder.deliveryData?.name + " " + currentOrder.deliveryData?.lastName
        address.streetAddress = currentOrder.address?.address
        address.postalCode = currentOrder.address?.postalCode
        address.countryCodeAlpha2 = currentOrder.address?.country
        address.phoneNumber = currentOrder.deliveryData?.phone ?: null
        threeDSecureRequest.billingAddress = address
        // On a lookup result the flow goes on in the activity, where the bank challenge may be
        // shown. When there is no result, the error message goes to handleThreeDSecureError.
        threeDSecureClient.performVerification(activity, threeDSecureRequest) { threeDSecureResult, error ->
            if (threeDSecureResult != null) {
                threeDSecureClient.continuePerformVerification(activity, threeDSecureRequest, threeDSecureResult)
            } else {
                handleThreeDSecureError(error?.message)
            }
        }
    }

    fun getBraintreeClientToken():String{
        // Returns the token saved in SharedPreferences, or an empty string when none is stored.
        return sp.getString("braintree_client_token_key", "") ?: ""
    }

    fun handleThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
        // Saves the verified card nonce on the active order before purchasing, so the order row
        // already holds it when the purchase worker is enqueued.
        val nonce = threeDSecureResult.tokenizedCard?.string
        updateNonce(nonce)
        ordersDao.getActive()?.let {
            purchaseOrder(it)
        }
    }

    fun handleThreeDSecureError(error: String?) {
        Timber.e("ThreeDSecure Error: $error")
        // The user sees a fixed message, and the Braintree error text goes only to the log.
        errorMessageAlertLiveData.postValue(R.string.delivery_and_payment_card_nonce_error)
    }

    private fun getProductsForOrderPriceRequest(orderItems: ArrayList<OrderItem>) {
        // Empties the previous list before swapping in the new items, so the request never mixes
        // two orders' items.
        if (orderPriceRequest.items != null) {
            orderPriceRequest.items!!.clear()
        }
        orderPriceRequest.items = orderItems
    }

    private fun purchaseOrder(order: Order) {
        workManager.enqueue(purchaseOrderUsingWorker(order))

    }

    /**
     * Built like the update request, but the tag goes to purchaseOrderWorkTagLiveData so the
     * screen can follow the purchase apart from the order update.
     */
    private fun purchaseOrderUsingWorker(order: Order): OneTimeWorkRequest {
        val workTag = UUID.randomUUID().toString()
        val orderId = order.id
        val data = Data.Builder()
        data.putInt("orderId", orderId)
        purchaseOrderWorkTagLiveData.postValue(workTag)
        return OneTimeWorkRequestBuilder<PurchaseOrderWorker>().setInputData(data.build())
            .setConstraints (
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                500L,
                TimeUnit.MILLISECONDS
            )
            .addTag(workTag).build()
    }

    fun isOrderPurchased(orderId: Int){
        ordersDao.getOrderById(orderId)?.let{
            // Posts the stored order whatever its state; observers decide whether it counts as
            // purchased.
            isOrderPurchasedSuccessLiveData.postValue(it)
        }
    }

    fun checkIfUserHasCards(): Boolean{
        // Counts only cards cached locally, not cards on the server.
        return cardsDao.getNumberOfCards() > 0
    }


}
