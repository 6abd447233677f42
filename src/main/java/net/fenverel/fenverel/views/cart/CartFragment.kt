/*
 * Shows the shopping cart screen and moves the user from the cart to order creation. On view
 * creation the fragment builds a fresh price request, attaches the order-item adapter (held in
 * CartViewModel), prefills any referral promo code and wires the buttons. The cached order-item
 * list and the price LiveData then drive the UI: each list emission toggles the empty and
 * non-empty layouts and can trigger a debounced price request, and each price response fills the
 * totals and the promo-code field state and decides whether the Next button is enabled. Next
 * either opens an upselling dialog or creates the order, and the order-created event routes to
 * payment or to photo upload.
 */
package net.fenverel.fenverel.views.cart

import androidx.fragment.app.Fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentCartBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.models.requests.OrderPriceRequest
import net.fenverel.fenverel.models.responses.OrderPriceResponse
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.OrderItemsRVA
import net.fenverel.fenverel.views.cart.dialogs.UpsellingDialog
import net.fenverel.fenverel.views.dialogs.AreYouSureDialog
import net.fenverel.fenverel.views.dialogs.OkDialog
import timber.log.Timber

/**
 * Hilt-injected fragment that also serves as the IChangeOrderItem listener handed to
 * OrderItemsRVA, so the adapter's delete, update, double and edit actions come back here.
 */
@AndroidEntryPoint(Fragment::class)
class CartFragment : Hilt_CartFragment(), IChangeOrderItem {

    /**
     * Backing field for the view binding. It holds a value only from onCreateView until
     * onDestroyView, so the fragment does not keep the view hierarchy after its view is gone.
     */
    private var _binding: FragmentCartBinding? = null

    /**
     * Non-null accessor for the binding. It throws if used outside the view's lifetime, including
     * from callbacks that run after onDestroyView.
     */
    private val binding: FragmentCartBinding
        get() = _binding!!

    /**
     * Shared with the hosting activity. The fragment reads the referral code from it and uses it
     * for the notification drawer and session logging.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so the adapter and request state it stores survive view recreation
     * but not removal of the fragment.
     */
    private val cartViewModel: CartViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new request is made on every view creation, so no promo code or product list carries
        // over from an earlier view; the lines below and the cache observer fill it in again.
        cartViewModel.orderPriceRequest = OrderPriceRequest()

        // Sets the first visibility state from the ViewModel before the cache LiveData emits. The
        // observer in subscribe later overrides it and also toggles vShadow.
        if (cartViewModel.isCartEmpty()) {
            binding.clEmpty.visibility = View.VISIBLE
            binding.clNotEmpty.visibility = View.GONE
            binding.rlBottomTotal.visibility = View.GONE
        } else {
            binding.clEmpty.visibility = View.GONE
            binding.clNotEmpty.visibility = View.VISIBLE
            binding.rlBottomTotal.visibility = View.VISIBLE
        }

        val name = cartViewModel.getName()
            // Inserts the user's name into the cart_title format string.
            binding.tvHello.text = String.format(resources?.getString(R.string.cart_title)!!, name)

        binding.mcvNotificationBell.setOnClickListener {
            mainViewModel.showNotificationDrawer(true)
        }

        // The empty-cart description embeds the user's own promo code. It is then styled in two
        // ranges: the accent phrase and the code itself.
        val promoCode = cartViewModel.getMyPromoCode()
        val tvDesc = String.format(resources?.getString(R.string.cart_empty_description)!!, promoCode)

        // Finds the first occurrence of the accent phrase. For example, a phrase of length 6 found
        // at index 10 gives the range 10 to 16.
        var iStart = tvDesc.indexOf(resources?.getString(R.string.cart_empty_description_accent)!!)
        val length = resources?.getString(R.string.cart_empty_description_accent)?.length!!
        // If the phrase is absent, indexOf returns -1 and the range starts before the text.
        // setSpan then throws, and the catch below leaves the remaining spans unapplied.
        var iEnd = iStart + length

        val word = SpannableString(tvDesc)

        try {
            // Setting bold Style Span
            word.setSpan(
                StyleSpan(Typeface.BOLD),
                iStart,
                iEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            // Setting Foreground color Span
            word.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.color_black_1)
                ),
                iStart,
                iEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The second range covers the first occurrence of the promo code inside the formatted
            // text. If the accent phrase contains the code, the first match may fall inside that
            // phrase.
            iStart = tvDesc.indexOf(promoCode)
            iEnd = iStart + promoCode.length

            // Tapping the code copies it to the clipboard. The span only receives taps because
            // LinkMovementMethod is set on the TextView further down.
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    copyTextToClipboard(promoCode)
                }
            }

            // Flags 0 is passed here; the style spans on the same range use
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            word.setSpan(clickableSpan, iStart, iEnd, 0)

            word.setSpan(StyleSpan(Typeface.BOLD), iStart, iEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            word.setSpan(UnderlineSpan(), iStart, iEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            word.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.color_pink_1)
                ), iStart, iEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception){
            e.printStackTrace()
        }

        // Without this movement method the ClickableSpan would draw but ignore taps.
        binding.tvEmptyDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.tvEmptyDesc.text = word

        // List of Order items
        cartViewModel.orderItemsRVA = OrderItemsRVA(this)

        // The adapter asks the ViewModel for per-item counts and upload-error status through these
        // lambdas instead of holding that data itself.
        cartViewModel.orderItemsRVA.getNumOfSelectedPhotos = { orderItem ->
            cartViewModel.getNumberOfSelectedPhotos(orderItem)
        }

        cartViewModel.orderItemsRVA.checkIfErrorDuringUploadExists = { orderItem ->
            cartViewModel.checkIfErrorDuringUploadExists(orderItem)
        }

        // With no animator, item changes redraw at once without change animations.
        binding.rvOrderItems.itemAnimator = null
        binding.rvOrderItems.adapter = cartViewModel.orderItemsRVA
        binding.rvOrderItems.visibility = View.VISIBLE


        // The referral code from the activity prefills the field. The TextWatcher is added only
        // later, so setText here does not fire it, and this block must set the trimmed code on the
        // order and request and start pricing itself.
        val refCode = mainViewModel.refCode
        if (refCode != null) {
            binding.etPromoCode.setText(refCode)
            cartViewModel.setPromoCodeForOrder(refCode.trim())
            cartViewModel.orderPriceRequest.promoCode = refCode.trim()
            cartViewModel.getOrderPriceDebounced()
        }

        // Both buttons pop back from the cart by the same navigation action.
        binding.btnOrder.setOnClickListener {
            findNavController().navigate(CartFragmentDirections.actionCartFragmentPop())
        }

        binding.mcvAddMoreProducts.setOnClickListener {
            findNavController().navigate(CartFragmentDirections.actionCartFragmentPop())
        }

        // On every text change the field error is cleared, the trimmed text is written to both the
        // price request and the order, and a debounced price request is started.
        binding.etPromoCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                binding.tilPromoCode.error = null

                cartViewModel.orderPriceRequest.promoCode = binding.etPromoCode.text.toString().trim()
                cartViewModel.setPromoCodeForOrder(binding.etPromoCode.text.toString().trim())
                cartViewModel.getOrderPriceDebounced()
            }

            override fun afterTextChanged(editable: Editable) {}
        })


        // Loading is shown first. The upselling dialog appears only when the last price prediction
        // carries an upselling action and no upselling item is already in the cart; otherwise the
        // order is created directly.
        binding.btnNext.setOnClickListener {
            isLoading(true)
            if (cartViewModel.pricePredictionResponse.upsellingAction != null && cartViewModel.getUpsellingOrderItemIfExists() == null)
                showUpsellingDialog()
            else
                createOrder()
        }

        // Observers are registered after the adapter exists, because the cache observer passes the
        // list to it through the ViewModel.
        subscribe()

        mainViewModel.addSession(5, null)
    }

    override fun onResume() {
        super.onResume()

        // Each price response refreshes the totals and re-evaluates the Next button. The observer
        // is removed before navigating to photo upload.
        cartViewModel.orderPriceLiveData.observe(viewLifecycleOwner) {
            updateTotalAmount(it)
            isBtnEnabled()
        }
    }

    /**
     * Registers all LiveData observers against the view lifecycle, so they stop when the view is
     * destroyed.
     */
    private fun subscribe() {
        // Any error is shown as a toast and ends the loading state so the user can retry.
        cartViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            isLoading(false)
        }

        // Once an order exists, the route depends on upload state: if all photos are uploaded it
        // goes to delivery and payment, otherwise it goes to photo upload. The price observer is
        // dropped first on the upload route.
        cartViewModel.orderCreatedLiveData.observe(viewLifecycleOwner) {
            if (cartViewModel.checkIfAllPhotosUploaded()) {
                findNavController().navigate(CartFragmentDirections.actionCartFragmentToDeliveryAndPaymentFragment())
            } else {
                cartViewModel.orderPriceLiveData.removeObservers(viewLifecycleOwner)
                findNavController().navigate(CartFragmentDirections.actionCartFragmentToUploadPhotosFragment())
            }
        }

        cartViewModel.checkUpsellingLiveData.observe(viewLifecycleOwner) { productsForOrder ->
            Timber.e("Upselling action OK: ${productsForOrder.products.size}")
        }


        // Response for orderItemList in Cache
        CoroutineScope(Dispatchers.Main).launch {
            // Every emission of the cached order-item list re-renders the cart. Empty and
            // non-empty switch the same views as the initial check in onViewCreated, plus the
            // shadow.
            cartViewModel.getListOfOrderItemsFromCache().observe(viewLifecycleOwner) {
                if (it.isNotEmpty()) {
                    binding.clEmpty.visibility = View.GONE
                    binding.clNotEmpty.visibility = View.VISIBLE
                    binding.rlBottomTotal.visibility = View.VISIBLE
                    binding.vShadow.visibility = View.VISIBLE

                    // The list is cast to ArrayList, so the LiveData must emit an ArrayList
                    // instance.
                    cartViewModel.showOrderItemList(it as ArrayList<OrderItem>)

                    // When the ViewModel has cleared this flag, one emission skips the price
                    // request. The flag is then set back to true, so later emissions price again.
                    if (cartViewModel.shouldDoPricePrediction) {
                        cartViewModel.getProductsForOrderPriceRequest(ArrayList(it))
                        cartViewModel.getOrderPriceDebounced()
                    }

                    cartViewModel.shouldDoPricePrediction = true
                } else {
                    binding.clEmpty.visibility = View.VISIBLE
                    binding.clNotEmpty.visibility = View.GONE
                    binding.rlBottomTotal.visibility = View.GONE
                    binding.vShadow.visibility = View.GONE
                }
            }
        }

        // Only a true deletion result ends the loading state that the delete confirmation started.
        cartViewModel.deletedOrderItemLiveData.observe(viewLifecycleOwner) {
            if (it) {
                isLoading(false)
            }
        }
    }

    /**
     * Compares Util.freeMemoryInMB against a 200 MB minimum. A value of -1 skips the check, so 150
     * shows the low-storage dialog, while -1 or 500 proceed to create the order.
     */
    private fun createOrder() {
        val ms = Util.freeMemoryInMB()
        if (ms > -1 && ms < 200) { // free space needs to be at least 200MB
            showLowStorageDialog()
            isLoading(false)
        } else {
            // The app cache directory is passed so the ViewModel can work with files there while
            // creating the order.
            cartViewModel.createOrder(requireActivity().applicationContext.cacheDir)
        }
    }

    private fun showLowStorageDialog() {
        val dialogFragment = OkDialog(0)
        dialogFragment.show(childFragmentManager, "FreeStorageDialog")
    }

    /**
     * The first callback opens product details for the id the dialog supplies. The second
     * continues to order creation, which repeats the storage check.
     */
    private fun showUpsellingDialog() {
        cartViewModel.pricePredictionResponse.upsellingAction?.let { upsellingAction ->
            val dialogFragment = UpsellingDialog(
                {
                    findNavController().navigate(
                        CartFragmentDirections.actionCartFragmentToProductDetailsFragment(
                            it,
                            null
                        )
                    )
                },
                {
                    createOrder()
                },
                upsellingAction
            )
            dialogFragment.show(childFragmentManager, "UpsellingDialog")
        }
    }

    /**
     * Runs on the lifecycle scope; any exception while binding is printed and the rest of the
     * update is skipped.
     */
    private fun updateTotalAmount(orderPriceResponse: OrderPriceResponse) {
        lifecycleScope.launch {
            try {
                binding.tvTotalAmount.text = orderPriceResponse.productsPriceLabel
                // The old price is shown struck through only when a full price exists. The
                // strikethrough spans the whole label, from 0 to its length.
                if (orderPriceResponse.productsFullPrice == null) {
                    binding.tvTotalAmountOld.visibility = View.GONE
                } else {
                    val priceFullStr = orderPriceResponse.productsFullPriceLabel
                    val priceFullLength = priceFullStr.length
                    val priceFull = SpannableString(priceFullStr)
                    priceFull.setSpan(
                        StrikethroughSpan(),
                        0,
                        priceFullLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTotalAmountOld.visibility = View.VISIBLE
                    binding.tvTotalAmountOld.text = priceFull
                }

                binding.tvTotal.text = orderPriceResponse.totalPriceLabel
                if (orderPriceResponse.totalFullPrice == null) {
                    binding.tvTotalOld.visibility = View.GONE
                } else {
                    val priceFullStr = orderPriceResponse.totalFullPriceLabel
                    val priceFullLength = priceFullStr.length
                    val priceFull = SpannableString(priceFullStr)
                    priceFull.setSpan(
                        StrikethroughSpan(),
                        0,
                        priceFullLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTotalOld.visibility = View.VISIBLE
                    binding.tvTotalOld.text = priceFull
                }

                binding.tvDelivery.text = orderPriceResponse.deliveryPriceLabel

                // tvDeliveryFree is a WebView that renders the free-delivery label as HTML. Its
                // scrollbars are turned off so it reads like plain text.
                binding.tvDeliveryFree.isHorizontalScrollBarEnabled = false
                binding.tvDeliveryFree.isVerticalScrollBarEnabled = false

                // With an empty label the view is hidden rather than loading blank HTML.
                if (orderPriceResponse.freeDeliveryLabel != "") {
                    binding.tvDeliveryFree.visibility = View.VISIBLE
                    binding.tvDeliveryFree.loadDataWithBaseURL(
                        null,
                        orderPriceResponse.freeDeliveryLabel,
                        "text/html",
                        "UTF-8",
                        null
                    )
                } else {
                    binding.tvDeliveryFree.visibility = View.GONE // if no value don't appear
                }

                // With no promo code in the response, only the end icon is cleared; any error text
                // from before stays until the field changes.
                if (orderPriceResponse.promo?.code.isNullOrEmpty()) {
                    binding.tilPromoCode.endIconDrawable = null
                } else {
                    // Status 1 shows the status label as a red error with a warning icon. Status 2
                    // clears the error and shows a selected icon. Status 3 shows the label in
                    // yellow. Any other status leaves the field unchanged.
                    when (orderPriceResponse.promo?.status) {
                        1 -> {
                            binding.tilPromoCode.endIconDrawable = null
                            binding.tilPromoCode.isErrorEnabled = true
                            binding.tilPromoCode.setErrorTextColor(
                                ContextCompat.getColorStateList(requireContext(), R.color.color_red_1))
                            binding.tilPromoCode.setErrorIconTintList(
                                ContextCompat.getColorStateList(
                                    requireContext(),
                                    R.color.color_red_1
                                )
                            )
                            binding.tilPromoCode.boxStrokeErrorColor =
                                ContextCompat.getColorStateList(
                                    requireContext(),
                                    R.color.color_red_1
                                )
                            binding.tilPromoCode.error = orderPriceResponse.promo?.statusLabel
                            binding.tilPromoCode.errorIconDrawable =
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_base_warning)
                        }
                        2 -> {
                            binding.tilPromoCode.isErrorEnabled = false
                            binding.tilPromoCode.error = null
                            binding.tilPromoCode.endIconDrawable =
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_selected)
                        }
                        3 -> {
                            binding.tilPromoCode.endIconDrawable = null
                            binding.tilPromoCode.isErrorEnabled = true
                            binding.tilPromoCode.setErrorTextColor(
                                ContextCompat.getColorStateList(
                                    requireContext(),
                                    R.color.color_yellow_1
                                ))
                            binding.tilPromoCode.setErrorIconTintList(
                                ContextCompat.getColorStateList(
                                    requireContext(),
                                    R.color.color_yellow_1
                                )
                            )
                            binding.tilPromoCode.boxStrokeErrorColor =
                                ContextCompat.getColorStateList(
                                    requireContext(),
                                    R.color.color_yellow_1
                                )
                            binding.tilPromoCode.error = orderPriceResponse.promo?.statusLabel
                            binding.tilPromoCode.errorIconDrawable =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_base_warning
                                )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies the text under the label "text" and confirms with a long toast.
     */
    fun copyTextToClipboard(textToCopy: String) {
        val clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", textToCopy)
        clipboardManager.setPrimaryClip(clipData)

        Toast.makeText(
            requireContext(),
            resources.getString(R.string.bonus_points_copy_toast),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Next is enabled only when a priced response with a total exists and the ViewModel's photo,
     * cover and story-book checks all pass. Before the first price response it stays disabled.
     */
    private fun isBtnEnabled() {
        binding.btnNext.isEnabled = cartViewModel.orderPriceLiveData.value?.totalPrice != null
                && cartViewModel.checkIfAllPhotosSelected()
                && cartViewModel.checkIfCoverSelected()
                && cartViewModel.checkIfYoloStoryBookIsNotEmpty()
    }


    /**
     * Deletion is confirmed first. The ViewModel decides whether the extended message variant is
     * needed for this item.
     */
    override fun deleteOrderItem(orderItem: OrderItem) {
        showAreYouSureDialog(orderItem, cartViewModel.shouldShowExtendedDeleteMessage(orderItem))
    }

    override fun updateOrderItem(orderItem: OrderItem) {
        cartViewModel.updateOrderItem(orderItem)
    }

    override fun doubleOrderItem(orderItem: OrderItem) {
        cartViewModel.doubleOrderItem(orderItem)
    }

    /**
     * Marks the item as the one being edited, then routes by product type. The true argument
     * passed to both destinations marks this as an edit.
     */
    override fun editOrderItem(orderItem: OrderItem) {
        Timber.e("ORDER ITEM EDIT: ${orderItem.id}")
        cartViewModel.activateOrderItem(orderItem)
        // Products with covers go to cover selection. The item's coverId is stored under the key
        // "coverId" in the cart's own back-stack entry before navigating.
        if (orderItem.product != null && orderItem.product?.hasCovers == true) {
            // Go to Covers
            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                "coverId",
                orderItem.coverId
            )
            findNavController().navigate(CartFragmentDirections.actionCartFragmentToChooseCoverCategoryFragment(true))
        } else {
            // Go to Photos
            findNavController().navigate(CartFragmentDirections.actionCartFragmentToChoosePhotosFragment(true))
        }
    }

    /**
     * INVISIBLE keeps the button's layout space while the progress indicator shows. Leaving
     * loading re-runs the enablement rules instead of simply re-enabling the button.
     */
    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.btnNext.visibility = View.INVISIBLE
            binding.cpiNext.visibility = View.VISIBLE
            binding.btnNext.isEnabled = false
        } else if (!isLoading) {
            binding.btnNext.visibility = View.VISIBLE
            binding.cpiNext.visibility = View.INVISIBLE
            isBtnEnabled()
        }
    }

    /**
     * AreYouSureDialog for confirming the deletion of an order item
     */
    private fun showAreYouSureDialog(orderItem: OrderItem, showUpsellingMessage: Boolean = false) {

        // Chooses the dialog's message type: 3 when the extended message is needed, 1 otherwise.
        val typeOfMessage = if (showUpsellingMessage) 3
                            else 1

        val dialogFragment = AreYouSureDialog(
            typeOfMessage,
            {
                // After confirmation, loading stays on until deletedOrderItemLiveData emits true.
                isLoading(true)
                cartViewModel.deleteOrderItem(orderItem, showUpsellingMessage)
            }
        )
        dialogFragment.show(childFragmentManager, "AlbumDeletePhotoConfirmDialog")
    }

    /**
     * The adapter lives in the ViewModel and outlives this view, so it is detached from the
     * RecyclerView before the binding is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvOrderItems.adapter = null
        _binding = null
    }
}
