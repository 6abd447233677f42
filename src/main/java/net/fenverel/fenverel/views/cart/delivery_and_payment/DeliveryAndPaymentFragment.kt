/*
 * Runs the checkout screen, where the user picks a delivery address, delivery data, a paying
 * method and a card, then pays. onViewCreated builds the Braintree and 3D Secure clients and
 * stores them in the view model. It then starts the loads for addresses, cards and price, wires
 * the click handlers and calls subscribe, which observes the view model's LiveData and the
 * WorkManager jobs it tags. Paying is a chain of background jobs: updateOrder's job yields an
 * order id for startPaymentProcess, another tagged job yields the string for
 * create3DSecurePaymentRequest, and the purchase job's order id goes to isOrderPurchased. The
 * cached current order drives every refresh method and the pay button's enabled state.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.ThreeDSecureClient
import com.braintreepayments.api.ThreeDSecureListener
import com.braintreepayments.api.ThreeDSecureResult
import com.braintreepayments.api.ThreeDSecureResultCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentDeliveryAndPaymentBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.responses.OrderPriceResponse
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.PayingMethodsRVA
import net.fenverel.fenverel.views.cart.ISelectAddress
import net.fenverel.fenverel.views.cart.ISelectCard
import net.fenverel.fenverel.views.cart.dialogs.DeliveryAddressDialog
import net.fenverel.fenverel.views.cart.dialogs.DeliveryCardDialog
import net.fenverel.fenverel.views.cart.dialogs.NoteDialog

/**
 * Implements ISelectAddress and ISelectCard so the address and card dialogs, built with this
 * fragment as their listener, can call back into it.
 */
@AndroidEntryPoint(Fragment::class)
class DeliveryAndPaymentFragment: Hilt_DeliveryAndPaymentFragment(), ISelectAddress, ISelectCard {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding is only usable while the view
     * exists.
     */
    private var _binding: FragmentDeliveryAndPaymentBinding? = null
    /**
     * The non-null assertion throws if this is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the host activity; here it is used only to record the session.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it holds the Braintree clients, the order cache and every LiveData
     * observed in subscribe.
     */
    private val deliveryAndPaymentViewModel: DeliveryAndPaymentViewModel by viewModels()
    /**
     * Assigned in onViewCreated before subscribe runs, because the availablePayingMethods observer
     * writes into its list.
     */
    lateinit var payingMethodsRVA: PayingMethodsRVA
    /**
     * Latest order from the cache LiveData; it stays null until the first emission, so the price
     * observer skips re-checking the pay button until then.
     */
    private var currentOrder: Order? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDeliveryAndPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // -------------------------------------------------------------
        // Initialization of Braintree
        // -------------------------------------------------------------
        deliveryAndPaymentViewModel.braintreeClient = BraintreeClient(requireContext(), deliveryAndPaymentViewModel.getBraintreeClientToken())
        // The 3D Secure client is tied to this fragment and reuses the Braintree client created
        // just above, so the two lines must stay in this order.
        deliveryAndPaymentViewModel.threeDSecureClient = ThreeDSecureClient(this, deliveryAndPaymentViewModel.braintreeClient)
        // Routes the client's own success and failure events to the view model, which decides what
        // happens next.
        deliveryAndPaymentViewModel.threeDSecureClient.setListener(object : ThreeDSecureListener {
            override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
                deliveryAndPaymentViewModel.handleThreeDSecureSuccess(threeDSecureResult)
            }
            override fun onThreeDSecureFailure(error: Exception) {
                deliveryAndPaymentViewModel.handleThreeDSecureError(error.message)
            }
        })
        // Callback form of the same handling: an exception wins over a result, and if both are
        // null nothing happens.
        deliveryAndPaymentViewModel.threeDSecureResultCallback = ThreeDSecureResultCallback { threeDSecureResult: ThreeDSecureResult?, exception: java.lang.Exception? ->
            if (exception != null) {
                deliveryAndPaymentViewModel.handleThreeDSecureError(exception.message)
            } else if (threeDSecureResult != null) {
                deliveryAndPaymentViewModel.handleThreeDSecureSuccess(threeDSecureResult)
            }
        }

        // These start loads whose results arrive through LiveData observed in subscribe; LiveData
        // hands the latest value to an observer when it attaches, so calling subscribe later in
        // this method still receives them.
        deliveryAndPaymentViewModel.getMyAddresses()
        deliveryAndPaymentViewModel.getMyCards()
        deliveryAndPaymentViewModel.getOrderPrice()

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Set delivery time
        binding.tvExpectedDelivery.text = String.format(resources.getString(R.string.delivery_and_payment_working_days), "5-7")

        binding.mcvAddDeliveryData.setOnClickListener {
            findNavController().navigate(DeliveryAndPaymentFragmentDirections.actionDeliveryAndPaymentFragmentToDeliveryDataFragment())
        }

        binding.mcvPaymentMethod.setOnClickListener {
            toggleExpandableLayout()
        }

        // On a pick, the adapter records the method in the view model and toggles the panel; for
        // id 2 with no saved cards it goes straight to adding a card.
        payingMethodsRVA = PayingMethodsRVA { payingMethod ->
            deliveryAndPaymentViewModel.updatePayingMethod(payingMethod)
            toggleExpandableLayout()

            // Go to AddCard for the 'Card' option if user has no cards
            if (payingMethod.id != null && payingMethod.id == 2 && !deliveryAndPaymentViewModel.checkIfUserHasCards())
                findNavController().navigate(DeliveryAndPaymentFragmentDirections.actionDeliveryAndPaymentFragmentToAddCardFragment())
        }
        // With no item animator, the full notifyDataSetChanged refresh in subscribe redraws rows
        // without change animations.
        binding.rvPayingMethods.itemAnimator = null
        binding.rvPayingMethods.adapter = payingMethodsRVA
        binding.rvPayingMethods.visibility = View.VISIBLE

        binding.mcvCard.setOnClickListener {
            showDeliveryCardDialog()
        }

        binding.mcvAddress.setOnClickListener {
            showDeliveryAddressDialog()
        }

        binding.mcvAddAddress.setOnClickListener {
            // Opens the web address form with clearOrderAddress set; addNewAddress navigates to
            // the same destination with the same arguments.
            findNavController().navigate(DeliveryAndPaymentFragmentDirections.actionDeliveryAndPaymentFragmentToWebHeaderFragment(
                url = "https://prod.app.example/user/address?nextScreen=delivery_and_payment",
                clearOrderAddress = true
            ))
        }

        binding.mcvAddCard.setOnClickListener {
            findNavController().navigate(DeliveryAndPaymentFragmentDirections.actionDeliveryAndPaymentFragmentToAddCardFragment())
        }

        // Shows the spinner and disables the button before starting the order update; only a
        // failed job or the error alert below calls isLoading(false) again.
        binding.btnPay.setOnClickListener {
            isLoading(true)
            deliveryAndPaymentViewModel.updateOrder()
        }

        // Must run after payingMethodsRVA is assigned, since one observer uses it.
        subscribe()

        mainViewModel.addSession(7, null)
    }

    private fun subscribe(){
        // Plain errors are shown as a short toast.
        deliveryAndPaymentViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { errorMessage ->
            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
        }
        // Address errors outline the address card in red and disable the pay button through
        // showAddressError.
        deliveryAndPaymentViewModel.errorAddressLiveData.observe(viewLifecycleOwner) { errorMessage ->
            showAddressError(true, errorMessage)
        }
        // The pay button depends on orderPriceLiveData.value.totalPrice, so a new price re-runs
        // isBtnEnabled for the known order.
        deliveryAndPaymentViewModel.orderPriceLiveData.observe(viewLifecycleOwner) { orderPriceResponse ->
            updateTotalAmount(orderPriceResponse)
            currentOrder?.let { isBtnEnabled(it) }
        }

        // Each emitted tag adds a WorkManager observer for that tag; every WorkInfo in the list is
        // checked, and a succeeded one passes its "result" string and the activity to
        // create3DSecurePaymentRequest.
        deliveryAndPaymentViewModel.workTagLiveData.observe(viewLifecycleOwner) { workName ->
            deliveryAndPaymentViewModel.workManager.getWorkInfosByTagLiveData(workName)
                .observe(viewLifecycleOwner) { workInfo ->
                    for (workInf in workInfo){
                        if (workInf.state == WorkInfo.State.SUCCEEDED) {
                            // The "result" key must be present, since the non-null assertion
                            // throws otherwise.
                            val result = workInf.outputData.getString("result")!!
                            val activity = requireActivity()
                            deliveryAndPaymentViewModel.create3DSecurePaymentRequest(result, activity)
                        }
                        if (workInf.state == WorkInfo.State.FAILED) {
                            // A failed job only restores the pay button; no message is shown on
                            // this path.
                            isLoading(false)
                        }
                        if (workInf.state == WorkInfo.State.RUNNING) {
                        }
                    }
                }
        }
        // Order update job: on success "result" holds the order id, which becomes 0 if the key is
        // absent, and the payment process starts with it.
        deliveryAndPaymentViewModel.updateOrderWorkTagLiveData.observe(viewLifecycleOwner) { workName ->
            deliveryAndPaymentViewModel.workManager.getWorkInfosByTagLiveData(workName)
                .observe(viewLifecycleOwner) { workInfo ->
                    for (workInf in workInfo){
                        if (workInf.state == WorkInfo.State.SUCCEEDED) {
                            val orderId = workInf.outputData.getInt("result", 0)
                            deliveryAndPaymentViewModel.startPaymentProcess(orderId)
                        }
                        if (workInf.state == WorkInfo.State.FAILED) {
                            isLoading(false)
                            // On failure both "result" and "error_type" must be present;
                            // error_type "error_address" shows the text under the address card,
                            // and any other value shows it as a toast.
                            val result = workInf.outputData.getString("result")!!
                            val errorType = workInf.outputData.getString("error_type")!!
                            if (errorType == "error_address")
                                showAddressError(true, result)
                            else
                                Toast.makeText(requireContext(), result, Toast.LENGTH_SHORT).show()
                        }
                        if (workInf.state == WorkInfo.State.RUNNING) {
                        }
                    }
                }
        }
        // Purchase job: on success the order id in "result" is passed to isOrderPurchased; on
        // failure its "result" text is toasted.
        deliveryAndPaymentViewModel.purchaseOrderWorkTagLiveData.observe(viewLifecycleOwner){ workName ->
            deliveryAndPaymentViewModel.workManager.getWorkInfosByTagLiveData(workName)
                .observe(viewLifecycleOwner) { workInfo ->
                    for (workInf in workInfo){
                        if (workInf.state == WorkInfo.State.SUCCEEDED) {
                            val orderId = workInf.outputData.getInt("result", 0)
                            deliveryAndPaymentViewModel.isOrderPurchased(orderId)
                        }
                        if (workInf.state == WorkInfo.State.FAILED) {
                            isLoading(false)
                            val result = workInf.outputData.getString("result")!!
                            Toast.makeText(requireContext(), result, Toast.LENGTH_SHORT).show()
                        }
                        if (workInf.state == WorkInfo.State.RUNNING) {
                        }
                    }
                }
        }
        // errorMessage is a string resource id, resolved with getString; the alert also ends the
        // loading state.
        deliveryAndPaymentViewModel.errorMessageAlertLiveData.observe(viewLifecycleOwner) { errorMessage ->
            AlertDialog.Builder(requireContext())
                .setMessage(getString(errorMessage))
                .setTitle(getString(R.string.delivery_and_payment_error_dialog_title))
                .setPositiveButton(getString(R.string.delivery_and_payment_error_dialog_button)) { dialog, _ ->
                    dialog.dismiss()
                } .show()
            isLoading(false)
        }
        // The view model's purchased order is handed to the success screen as a navigation
        // argument.
        deliveryAndPaymentViewModel.isOrderPurchasedSuccessLiveData.observe(viewLifecycleOwner){ order ->
            findNavController().navigate(DeliveryAndPaymentFragmentDirections.actionDeliveryAndPaymentFragmentToOrderSuccessFragment(order))
        }
        // Replaces the adapter's list in place and redraws all rows.
        deliveryAndPaymentViewModel.availablePayingMethods.observe(viewLifecycleOwner) { payingMethods ->
            payingMethodsRVA.payingMethods.clear()
            payingMethodsRVA.payingMethods.addAll(payingMethods)
            payingMethodsRVA.notifyDataSetChanged()
        }

        // Order LiveData
        CoroutineScope(Dispatchers.Main).launch {
            val getCurrentOrderFromCache = deliveryAndPaymentViewModel.getCurrentOrderFromCache()
            // Each emitted order is stored, then the payment, address and delivery data sections
            // and the pay button are refreshed from it.
            getCurrentOrderFromCache.observe(viewLifecycleOwner){ order ->
                currentOrder = order
                refreshPaymentView(order)
                refreshAddressView(order)
                refreshDeliveryDataView(order)
                isBtnEnabled(order)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made on the add card or address screens appear when
        // the user returns.
        deliveryAndPaymentViewModel.getMyPayingMethods()
        deliveryAndPaymentViewModel.updateDeliveryAddress()
    }

    /**
     * The card block is shown only when the order has a card; the add card prompt is shown only
     * when the payment id is 2 and no card is set.
     */
    private fun refreshPaymentView(order: Order){
        binding.tvSelectedPayingMethod.text = order.payment?.name
        if (order.card == null)
            binding.clCardNotEmpty.visibility = View.GONE
        else
            binding.clCardNotEmpty.visibility = View.VISIBLE
        // This is true only when payment is non-null and its id is 2; a null payment or id falls
        // through to hiding the prompt.
        if (order.payment?.let { it.id != null && order.payment!!.id == 2 } == true){
            if (order.card == null)
                binding.mcvAddCard.visibility = View.VISIBLE
            else
                binding.mcvAddCard.visibility = View.GONE
        }else{
            binding.mcvAddCard.visibility = View.GONE
        }

        if (order.card != null){
            binding.tvCardholder.text = order.card!!.fullName
            // The card number is the masked prefix string followed by the card's last4, for
            // example the prefix plus " 4242".
            binding.tvCardNumber.text = "${requireContext().resources.getString(R.string.card_first_12)} ${order.card!!.last4}"
            // The brand icon is loaded into the rounded mask only when the card has one.
            if (order.card!!.brandIcon != null)
                Util.glideWithMaskCenterCrop(
                    requireContext(),
                    order.card!!.brandIcon!!,
                    R.drawable.mask_rounded_corner_0,
                    binding.ivCardIcon
                )
        }
    }

    /**
     * Shows the empty or the filled address block; the labels become null when there is no
     * address.
     */
    private fun refreshAddressView(order: Order){
        if (order.address == null) {
            binding.clAddressEmpty.visibility = View.VISIBLE
            binding.clAddressNotEmpty.visibility = View.GONE
        }else{
            binding.clAddressEmpty.visibility = View.GONE
            binding.clAddressNotEmpty.visibility = View.VISIBLE
        }

        binding.tvAddress.text = order.address?.titleLabel
        // Types 1, 2 and 3 pick home, job and other icons; any other type leaves the current icon
        // in place.
        when(order.address?.type){
            1 -> binding.ivIcon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_home))
            2 -> binding.ivIcon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_job))
            3 -> binding.ivIcon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_other))
        }
        binding.tvCity.text = order.address?.subtitleLabel
    }

    /**
     * Switches between the empty and filled delivery data blocks, then builds each line with its
     * value in bold.
     */
    private fun refreshDeliveryDataView(order: Order){
        if (order.deliveryData == null) {
            binding.clDeliveryDataEmpty.visibility = View.VISIBLE
            binding.clDeliveryDataNotEmpty.visibility = View.GONE
            binding.mcvDeliveryDataMore.visibility = View.GONE
        }else{
            binding.clDeliveryDataEmpty.visibility = View.GONE
            binding.clDeliveryDataNotEmpty.visibility = View.VISIBLE
            binding.mcvDeliveryDataMore.visibility = View.VISIBLE
        }

        var text: String
        var display: String
        val fullName = "${order.deliveryData?.name} ${order.deliveryData?.lastName}"
        text = String.format(resources.getString(R.string.delivery_and_payment_delivery_data_name), fullName)
        // The bold range is found by searching for the value in the formatted text: with a pattern
        // like "Name: %s" and "Ann Lee", text is "Name: Ann Lee", start 6 and end 13; indexOf
        // takes the first match.
        var fullNameStart = text.indexOf(fullName)
        var fullNameEnd = fullNameStart + fullName.length
        var spannable: Spannable = SpannableString(text)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), // Span for bold text
            fullNameStart,
            fullNameEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDeliveryDataFullName.text = spannable

        // Email, phone and note are each formatted and bolded in the same way, but only when that
        // field is non-null.
        if (order.deliveryData?.email != null){
            display = order.deliveryData!!.email!!
            text = String.format(resources.getString(R.string.delivery_and_payment_delivery_data_email), display)
            fullNameStart = text.indexOf(display)
            fullNameEnd = fullNameStart + display.length
            spannable = SpannableString(text)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), // Span for bold text
                fullNameStart,
                fullNameEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvDeliveryDataEmail.text = spannable
        }

        if (order.deliveryData?.phone != null){
            display = order.deliveryData!!.phone!!
            text = String.format(resources.getString(R.string.delivery_and_payment_delivery_data_phone), display)
            fullNameStart = text.indexOf(display)
            fullNameEnd = fullNameStart + display.length
            spannable = SpannableString(text)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), // Span for bold text
                fullNameStart,
                fullNameEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvDeliveryDataPhone.text = spannable
        }

        if (order.deliveryData?.note != null){
            display = order.deliveryData!!.note!!
            text = String.format(resources.getString(R.string.delivery_and_payment_delivery_data_note), display)
            fullNameStart = text.indexOf(display)
            fullNameEnd = fullNameStart + display.length
            spannable = SpannableString(text)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), // Span for bold text
                fullNameStart,
                fullNameEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvDeliveryDataNote.text = spannable
        }

        // With no note or an empty one, the menu offers adding a note as well as editing;
        // otherwise it offers editing only.
        binding.mcvDeliveryDataMore.setOnClickListener { v ->
            if (order.deliveryData?.note == null || order.deliveryData!!.note!!.isEmpty()) {
                showDeliveryDataMenu2(v)
            }else{
                showDeliveryDataMenu1(v)
            }
        }

        // Phone and note lines are shown only when non-empty; the email line's visibility is never
        // changed here.
        if (order.deliveryData?.phone != null && order.deliveryData!!.phone!!.isNotEmpty())
            binding.tvDeliveryDataPhone.visibility = View.VISIBLE
        else
            binding.tvDeliveryDataPhone.visibility = View.GONE

        if (order.deliveryData?.note != null && order.deliveryData!!.note!!.isNotEmpty())
            binding.tvDeliveryDataNote.visibility = View.VISIBLE
        else
            binding.tvDeliveryDataNote.visibility = View.GONE
    }

    /**
     * Setting show to true colours the stroke red, shows the message and disables pay. Setting it
     * to false restores the stroke and enables pay whatever isBtnEnabled would decide. INVISIBLE
     * keeps the error line's space in the layout.
     */
    private fun showAddressError(show: Boolean, errorMessage: String = ""){
        if (show){
            binding.mcvAddress.strokeColor = ContextCompat.getColor(requireContext(), R.color.color_red_1)
            binding.mcvAddress.strokeWidth = 2
            binding.tvErrorAddress.text = errorMessage
            binding.tvErrorAddress.visibility = View.VISIBLE
            binding.btnPay.isEnabled = false
        }else{
            binding.mcvAddress.strokeColor = ContextCompat.getColor(requireContext(), R.color.color_white_1)
            binding.mcvAddress.strokeWidth = 0
            binding.tvErrorAddress.visibility = View.INVISIBLE
            binding.btnPay.isEnabled = true
        }
    }

    /**
     * Rotates the arrow to 180 degrees when expanding and back to 0 when collapsing, over 300 ms,
     * in step with the panel.
     */
    private fun toggleExpandableLayout(){
        if (binding.elPayingMethod.isExpanded){
            binding.ivSelectedPayingMethod.animate().rotation(0f).setDuration(300).start()
            binding.elPayingMethod.collapse(true)
        }else{
            binding.ivSelectedPayingMethod.animate().rotation(180f).setDuration(300).start()
            binding.elPayingMethod.expand(true)
        }
    }

    /**
     * Only the edit item has an action; every click returns true, so all items count as handled.
     */
    private fun showDeliveryDataMenu1(v: View){
        val popup = PopupMenu(requireContext(), v)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.menu_delivery_data_1, popup.menu)

        // Set a listener for menu item clicks
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.delivery_data_edit -> {
                    findNavController().navigate(DeliveryAndPaymentFragmentDirections.actionDeliveryAndPaymentFragmentToDeliveryDataFragment())
                    true
                }
                else -> true
            }
        }
        popup.show()
    }

    /**
     * Same as showDeliveryDataMenu1, with an extra item that opens the note dialog.
     */
    private fun showDeliveryDataMenu2(v: View) {
        val popup = PopupMenu(requireContext(), v)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.menu_delivery_data_2, popup.menu)

        // Set a listener for menu item clicks
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.delivery_data_add_note -> {
                    showNoteDialog()
                    true
                }
                R.id.delivery_data_edit -> {
                    findNavController().navigate(DeliveryAndPaymentFragmentDirections.actionDeliveryAndPaymentFragmentToDeliveryDataFragment())
                    true
                }
                else -> true
            }
        }
        popup.show()
    }

    /**
     * The entered note goes to updateNote in the view model; the dialog is added to the child
     * fragment manager under a fixed tag.
     */
    private fun showNoteDialog(){
        val dialog = NoteDialog{ noteText ->
            deliveryAndPaymentViewModel.updateNote(noteText)
        }
        dialog.show(childFragmentManager, "NoteDialog")
    }

    /**
     * Pay is enabled only when the order has an address, delivery data, a payingMethod and a
     * payment, and a total price is loaded. A payment with id 2 also needs a card: with payment id
     * 2 and no card the button stays disabled even if all else is set.
     */
    fun isBtnEnabled(order: Order){
        binding.btnPay.isEnabled = order.address != null &&
            order.deliveryData != null &&
            order.payingMethod != null &&
            order.payment != null &&
            deliveryAndPaymentViewModel.orderPriceLiveData.value?.totalPrice != null &&
            !(order.payment?.id == 2 && order.card == null)
    }

    /**
     * The dialog gets this fragment as its ISelectAddress listener, so a choice comes back through
     * selectDeliveryAddress or addNewAddress.
     */
    private fun showDeliveryAddressDialog(){
        val dialog = DeliveryAddressDialog(this)
        dialog.show(childFragmentManager, "DeliveryAddressDialog")
    }

    /**
     * The dialog gets this fragment as its ISelectCard listener, so a choice comes back through
     * selectDeliveryCard or addNewCard.
     */
    private fun showDeliveryCardDialog(){
        val dialog = DeliveryCardDialog(this)
        dialog.show(childFragmentManager, "DeliveryCardDialog")
    }

    /**
     * Writes the price labels from the response and shows struck-through old prices only when a
     * full price is present.
     */
    private fun updateTotalAmount(orderPriceResponse: OrderPriceResponse){
        binding.tvTotalAmount.text = orderPriceResponse.productsPriceLabel
        binding.tvExpectedDelivery.text = orderPriceResponse.deliveryTimeLabel

        // Discounted amount
        if (orderPriceResponse.productsFullPrice != null){
            // The strikethrough covers the whole label, for example 0 to 5 for "40.00".
            val priceText = orderPriceResponse.productsFullPriceLabel
            val length = priceText.length
            val mSpannableString = SpannableString(priceText)
            mSpannableString.setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTotalAmountOld.visibility = View.VISIBLE
            binding.tvTotalAmountOld.text = mSpannableString
        }else{
            binding.tvTotalAmountOld.visibility = View.GONE
        }

        binding.tvTotal.text = orderPriceResponse.totalPriceLabel
        // The total's old price follows the same rule, keyed on totalFullPrice.
        if (orderPriceResponse.totalFullPrice != null){
            val priceText = orderPriceResponse.totalFullPriceLabel
            val length = priceText.length
            val mSpannableString = SpannableString(priceText)
            mSpannableString.setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTotalOld.visibility = View.VISIBLE
            binding.tvTotalOld.text = mSpannableString
        }else{
            binding.tvTotalOld.visibility = View.GONE
        }
        binding.tvDelivery.text = orderPriceResponse.deliveryPriceLabel
    }

    /**
     * Clears any address error, stores the address and reloads paying methods for its country; the
     * address must have a country, or the non-null assertion throws.
     */
    override fun selectDeliveryAddress(address: Address) {
        showAddressError(false)
        deliveryAndPaymentViewModel.updateDeliveryAddress(address)
        deliveryAndPaymentViewModel.getPayingMethodsForCountry(address.country!!)
    }

    override fun addNewAddress() {
        findNavController().navigate(DeliveryAndPaymentFragmentDirections.actionDeliveryAndPaymentFragmentToWebHeaderFragment(
            url = "https://prod.app.example/user/address?nextScreen=delivery_and_payment",
            clearOrderAddress = true
        ))
    }

    override fun selectDeliveryCard(card: Card) {
        // The chosen card is stored through the view model.
        deliveryAndPaymentViewModel.updateDeliveryCard(card)
    }

    override fun addNewCard() {
        // Opens the add card screen, the same destination as the add card tile and the card paying
        // method with no cards.
        findNavController().navigate(DeliveryAndPaymentFragmentDirections.actionDeliveryAndPaymentFragmentToAddCardFragment())
    }

    /**
     * true swaps the pay button for the progress indicator and disables it; false restores it and
     * enables it without re-checking isBtnEnabled.
     */
    private fun isLoading(bool: Boolean){
        if (bool){
            binding.btnPay.visibility = View.INVISIBLE
            binding.cpiPay.visibility = View.VISIBLE
            binding.btnPay.isEnabled = false
        }else if (!bool){
            binding.btnPay.visibility = View.VISIBLE
            binding.cpiPay.visibility = View.INVISIBLE
            binding.btnPay.isEnabled = true
        }
    }
}
