/*
 * Shows the confirmation screen after an order is placed. On view creation it loads the order from
 * the navigation arguments into OrderSuccessViewModel and logs a purchase event with the Facebook
 * AppEventsLogger. It then asks the view model to delete the order from the cart, calls
 * clearRefCode on the activity-scoped MainViewModel, and fills the subtitle with the delivery
 * time. Two LiveData streams from the view model drive the rest: one pops the back stack and the
 * other deletes a cache folder. While the screen is in the foreground the navigation bar is pink;
 * it is reset to white on pause or destroy.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.smartlook.android.core.api.Smartlook
import com.smartlook.android.core.api.enumeration.Status
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentOrderSuccessBinding
import net.fenverel.fenverel.views.MainViewModel
import org.apache.commons.io.FileUtils
import org.json.JSONArray

@AndroidEntryPoint(Fragment::class)
class OrderSuccessFragment : Hilt_OrderSuccessFragment() {

    private var _binding: FragmentOrderSuccessBinding? = null

    /**
     * Non-null accessor for _binding; it throws if read before onCreateView assigns the binding.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the host activity, so clearRefCode and info act on state that other screens also
     * see.
     */
    private val mainViewModel: MainViewModel
            by activityViewModels()

    private val orderSuccessViewModel: OrderSuccessViewModel
            by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // arguments!! throws if the fragment was opened without a bundle. The order is set before
        // getActiveOrder and deleteOrderFromCart run.
        val orderSuccessFragmentArgs = OrderSuccessFragmentArgs.fromBundle(arguments!!)
        orderSuccessViewModel.order = orderSuccessFragmentArgs.order

        addBackPressedDispatcher()

        val logger = AppEventsLogger.newLogger(requireContext())
        orderSuccessViewModel.getActiveOrder()?.let { order ->
            val params = Bundle()

            // Currency "KM" in any letter case is sent as "BAM"; any other value passes through
            // unchanged.
            val currency =
                if (order.currency.equals("KM", true)) "BAM" else order.currency

            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
            params.putString(
                AppEventsConstants.EVENT_PARAM_CONTENT,
                JSONArray(order.items).toString()
            )
            logger.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, order.price!!.toDouble(), params)
        }

        orderSuccessViewModel.deleteOrderFromCart()
        mainViewModel.clearRefCode()

        binding.tvSubtitle.text = String.format(
            resources.getString(R.string.order_success_subtitle),
            mainViewModel.info?.deliveryTime
        )

        activity?.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.color_pink_3)

        subscribe()

        mainViewModel.addSession(8, null)
    }

    /**
     * Reapplies the pink navigation bar each time the screen returns to the foreground, because
     * onPause resets it to white.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.color_pink_3)
    }

    override fun onDestroy() {
        activity?.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.color_white_2)
        super.onDestroy()
    }

    override fun onPause() {
        activity?.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.color_white_2)
        super.onPause()
    }

    private fun subscribe() {
        // Stops Smartlook only while it is recording, then leaves this screen by popping the back
        // stack.
        orderSuccessViewModel.goToHomeLiveData.observe(viewLifecycleOwner, {
            if (Smartlook.instance.state.status == Status.Recording) {
                Smartlook.instance.stop()
            }

            findNavController().popBackStack()
        })

        // Each emitted string names a subfolder of the "Yolo" cache directory, and that subfolder
        // is deleted along with its contents.
        orderSuccessViewModel.deleteFolderLiveData.observe(viewLifecycleOwner, {
            val yoloCacheDir = File(requireContext().cacheDir, "Yolo")
            val folder = File(yoloCacheDir, it)
            FileUtils.deleteDirectory(folder)
        })
    }

    /**
     * An enabled callback with an empty handler makes back presses do nothing while the view
     * lifecycle is active. Leaving the screen therefore goes through goToHomeLiveData.
     */
    private fun addBackPressedDispatcher() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Ignoring back press action
                }
            })
    }
}
