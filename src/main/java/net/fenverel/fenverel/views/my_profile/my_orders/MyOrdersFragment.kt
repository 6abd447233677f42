/*
 * Shows the user's orders in a paged list and lets them open an order's details or rate it. On
 * view creation it builds an emphasized empty-state text, attaches the adapter held by the view
 * model, and adds a scroll listener that asks the view model for more orders near the end of the
 * list. onResume also requests orders. The observer of the cached orders then shows the list, the
 * empty state or the spinner. The loadingMore flag, shared by those three paths, blocks repeat
 * requests and decides whether an empty cache counts as no orders. Rating passes through a chain
 * of dialogs that ends in a thanks dialog.
 */
package net.fenverel.fenverel.views.my_profile.my_orders

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentMyOrdersBinding
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.OrderRatingType
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.OrdersRVA
import net.fenverel.fenverel.views.my_profile.dialogs.order_details.OrderDetailsDialog
import net.fenverel.fenverel.views.my_profile.dialogs.rate_order.FeedbackDialog
import net.fenverel.fenverel.views.my_profile.dialogs.rate_order.RateOrderDialog
import net.fenverel.fenverel.views.my_profile.dialogs.rate_order.ThanksForRatingDialog

@AndroidEntryPoint(Fragment::class)
class MyOrdersFragment : Hilt_MyOrdersFragment() {

    private val mainViewModel: MainViewModel by activityViewModels()
    private val myOrdersViewModel: MyOrdersViewModel by viewModels()

    private var _binding: FragmentMyOrdersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * True while a page request is pending. It is set before each getOrders call and cleared only
     * by a restartList event.
     */
    var loadingMore = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view while the
        // fragment itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner stays visible until the cached-orders observer decides what to show.
        isLoading(true)

        binding.btnBack.setOnClickListener { findNavController().popBackStack() }

        val myPromoCode = myOrdersViewModel.getMyPromoCode()

        val emptyDescText = String.format(
            resources.getString(R.string.my_orders_empty_description), myPromoCode
        )

        val textToAccent = resources.getString(R.string.my_orders_empty_description_accent)
        val startIndex = emptyDescText.indexOf(textToAccent)
        // Despite its name, this holds the accent length, so the bold span ends at startIndex +
        // endIndex.
        val endIndex = textToAccent.length

        val ssBuilder = SpannableString(emptyDescText)

        // If either substring is missing, indexOf returns -1 and setSpan throws. The catch then
        // keeps whatever spans were already set, and the text is still shown below.
        try {

            ssBuilder.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                startIndex, startIndex + endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Only the first occurrence of the promo code gets bold, underline and pink.
            val promoStartIndex = emptyDescText.indexOf(myPromoCode)
            val promoEndIndex = promoStartIndex + myPromoCode.length

            ssBuilder.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                promoStartIndex, promoEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            ssBuilder.setSpan(
                UnderlineSpan(),
                promoStartIndex, promoEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            ssBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.color_pink_1)
                ),
                promoStartIndex, promoEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.tvEmptyDesc.text = ssBuilder

        // The adapter is stored on the fragment-scoped view model, so the rows it holds outlive
        // this view.
        myOrdersViewModel.ordersRVA =
            OrdersRVA(
                onOrderClicked = { showOrderDetailsDialog(it) },
                onRateClicked = { showRateOrderDialog(it) }
            )

        binding.rvOrders.itemAnimator = null
        binding.rvOrders.adapter = myOrdersViewModel.ordersRVA
        binding.rvOrders.visibility = View.VISIBLE

        linearLayoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        binding.rvOrders.layoutManager = linearLayoutManager

        // Request the next page once the list is scrolled close to its end
        binding.rvOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Example: with 20 orders the threshold is 16, so a fully visible position of 17
                // or more triggers a load. When no item is fully visible the position is -1, which
                // never exceeds a threshold of -1 or more.
                val lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                val totalItemCount = myOrdersViewModel.ordersRVA.orders.size - 4

                if (!loadingMore && lastVisibleItem > totalItemCount) {
                    // Setting the flag before the call keeps later scroll events from sending
                    // duplicate requests.
                    loadingMore = true
                    myOrdersViewModel.getOrders()
                }
            }
        })

        binding.btnOrder.setOnClickListener {
            findNavController().navigate(MyOrdersFragmentDirections.actionMyOrdersFragmentToHomeFragment())
        }

        binding.clEmpty.visibility = View.GONE

        subscribe()
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a fresh request, so an empty cache emitted meanwhile shows the empty
        // state.
        loadingMore = true
        binding.clEmpty.visibility = View.GONE
        myOrdersViewModel.getOrders()
    }

    private fun subscribe() {
        myOrdersViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // A true event shows the list again and lets scrolling request further pages.
        myOrdersViewModel.ordersListLiveEvent.observe(viewLifecycleOwner) { restartList ->
            if (restartList) {
                binding.rvOrders.visibility = View.VISIBLE
                loadingMore = false
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
            myOrdersViewModel.getOrdersFromCache().observe(viewLifecycleOwner) { list ->

                if (list.isNotEmpty()) {
                    // While a request is pending, a non-empty cache leaves the spinner up.
                    if (!loadingMore) isLoading(false)
                    binding.clEmpty.visibility = View.GONE
                    binding.clNotEmpty.visibility = View.VISIBLE
                    // The cast requires the emitted list to be an ArrayList at runtime, otherwise
                    // it throws ClassCastException.
                    myOrdersViewModel.showOrderList(list as ArrayList<Order>)

                } else {
                    // An empty cache with no request pending is ignored, so the empty state is not
                    // shown before loading has been asked for.
                    if (loadingMore) {
                        isLoading(false)
                        binding.clEmpty.visibility = View.VISIBLE
                        binding.clNotEmpty.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun showOrderDetailsDialog(order: Order) {
        OrderDetailsDialog(order) { showRateOrderDialog(it) }
            .show(childFragmentManager, "OrderDetailsDialog")
    }

    private fun showRateOrderDialog(order: Order) {
        RateOrderDialog(order) {
            // A rating type with no subtypes is saved at once. Any other type first opens
            // FeedbackDialog to collect them.
            if (myOrdersViewModel.getRatingSubtypes(it).isEmpty()) {
                // The order is changed in place and then handed to the view model, which updates
                // its row in the list.
                order.rating = it
                myOrdersViewModel.refreshOrderInList(order)
                showThanksForRatingDialog(it)
            } else showFeedbackDialog(order, it)
        }
            .show(childFragmentManager, "RateOrderDialog")
    }

    private fun showFeedbackDialog(order: Order, ratingType: OrderRatingType) {
        FeedbackDialog(order, ratingType) {
            // The value from the feedback callback replaces the rating, and the thanks dialog
            // still receives the chosen type.
            order.rating = it
            myOrdersViewModel.refreshOrderInList(order)
            showThanksForRatingDialog(ratingType)
        }
            .show(childFragmentManager, "FeedbackDialog")
    }

    fun showThanksForRatingDialog(ratingType: OrderRatingType) {
        ThanksForRatingDialog(ratingType)
            .show(childFragmentManager, "ThanksForRatingDialog")
    }

    /**
     * Only toggles the progress bar; it does not change loadingMore.
     */
    fun isLoading(loading: Boolean) {
        if (loading) {
            binding.pbLoading.visibility = View.VISIBLE
        } else binding.pbLoading.visibility = View.GONE
    }
}
