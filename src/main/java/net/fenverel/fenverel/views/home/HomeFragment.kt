/*
 * Builds the home screen: a greeting, category and product lists, a banner carousel with dots, a
 * notification bell, and a chat button for Zendesk messaging. onViewCreated wires the views to
 * HomeViewModel and the activity-scoped MainViewModel. It also records the signed-in user with
 * Smartlook, may request the notification permission and may open a dialog for a notification id
 * passed in the activity intent. subscribe() then attaches LiveData observers for the bell state,
 * surveys and survey answers. The binding exists only between onCreateView and onDestroyView, and
 * every view access here assumes that window.
 */
package net.fenverel.fenverel.views.home

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.smartlook.android.core.api.Smartlook
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentHomeBinding
import net.fenverel.fenverel.services.UploadPhotosService
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.pager.BannersPA
import net.fenverel.fenverel.views.adapters.recycler.CategoriesRVA
import net.fenverel.fenverel.views.adapters.recycler.ProductsRVA
import net.fenverel.fenverel.views.dialogs.OkDialog
import net.fenverel.fenverel.views.dialogs.SurveyBottomSheetDialog
import net.fenverel.fenverel.views.home.dialogs.NotificationDialog
import timber.log.Timber
import zendesk.android.Zendesk
import zendesk.android.events.ZendeskEvent
import zendesk.android.events.ZendeskEventListener

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only while the view exists; reading it before onCreateView or after onDestroyView
     * throws through the !!.
     */
    private val binding get() = _binding!!

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val homeViewModel by viewModels<HomeViewModel>()

    /**
     * A value of -1 means no notification dialog is pending; showNotificationDialog shows a dialog
     * only for other values and then resets it.
     */
    private var notificationId: Int = -1

    /**
     * This is a property initializer so the launcher is registered while the fragment is being
     * created, which the Activity Result API requires before the fragment is started.
     */
    private val startForResultPermissionsForNotification =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            result.entries.all { it.value }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val tokenPassingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activityIntent = requireActivity().intent
        // Reads the id from the hosting activity's launch intent, so it falls back to -1 when the
        // activity was not opened with that extra.
        notificationId = activityIntent.getIntExtra("notificationId", -1)
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(tokenPassingReceiver, IntentFilter("NewZendeskMessage"))

        Zendesk.instance.addEventListener(zendeskEventListener)

        val name = homeViewModel.getName()
        binding.tvHello.text = String.format(resources.getString(R.string.home_title), name)

        binding.mcvNotificationBell.setOnClickListener {
            mainViewModel.showNotificationDrawer(true)
        }

        // Tapping a category opens the products screen with no parent product and the tapped
        // category as the second argument.
        homeViewModel.categoriesRVA = CategoriesRVA {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToProductsFragment(null, it)
            )
        }

        // With the item animator removed, list updates are drawn at once instead of being
        // animated.
        binding.rvCategories.itemAnimator = null
        binding.rvCategories.adapter = homeViewModel.categoriesRVA

        homeViewModel.getListOfCategories()
        binding.rvCategories.isVisible = true
        val listOfBanners = homeViewModel.getListOfBanners()

        // The second argument is passed as true; its meaning lies inside BannersPA.
        binding.lvpBanners.adapter = BannersPA(listOfBanners, true)

        // The chat button is shown only when the info from MainViewModel enables Zendesk;
        // otherwise it keeps the visibility set in the layout.
        if(mainViewModel.info.zendeskEnabled) {
            binding.fabChat.isVisible = true
        }

        // This pager is never added to the layout; it exists so the dots indicator has a page
        // count and a current page to follow.
        val viewPager = ViewPager2(requireContext())
        viewPager.isUserInputEnabled = true

        viewPager.adapter = object :
            FragmentStateAdapter(this@HomeFragment) {
            override fun getItemCount(): Int {
                // The page count matches the banner count, so there is one dot per banner; the
                // blank pages are never displayed.
                return listOfBanners.size
            }

            override fun createFragment(position: Int): Fragment {
                return Fragment()
            }
        }

        binding.diDotsIndicator.attachTo(viewPager)

        // Each time the banner carousel reports a selected position, the hidden pager is moved to
        // it and the dots are redrawn to follow the banners.
        binding.lvpBanners.setOnIndicatorProgress { selectingPosition, progress ->
            viewPager.setCurrentItem(selectingPosition)
            binding.diDotsIndicator.refreshDots()
        }

        // Smartlook identity is set only when a user is signed in; for a null user the existing
        // values are left unchanged.
        val user = mainViewModel.currentUser
        if (user != null) {
            Smartlook.instance.user.identifier = user.id.toString()
            Smartlook.instance.user.email = user.email
            Smartlook.instance.user.name = user.name
        }

        binding.fabChat.setOnClickListener {
            // Conversation fields and tags are set only for a signed-in user; the user's country
            // and id must be non-null, since each !! throws otherwise. Messaging opens in either
            // case.
            mainViewModel.currentUser?.let { user ->
                Zendesk.instance.messaging.setConversationFields(
                    mapOf(
                        "country" to user.country!!,
                        "id" to user.id!!
                    )
                )
                Zendesk.instance.messaging.setConversationTags(
                    listOf(
                        user.country!!,
                        user.id!!.toString()
                    )
                )
            }
            Zendesk.instance.messaging.showMessaging(requireContext())
        }

        // The tapped product is logged as JSON first.
        homeViewModel.productsRVA = ProductsRVA {
            Timber.e(Gson().toJson(it))
            // A product with children opens as a parent in the product list. When hasChildren is
            // false or null, it becomes the active order item and its details screen opens.
            if (it.hasChildren == true) {
                findNavController().navigate(
                    HomeFragmentDirections.actionHomeFragmentToProductsFragment(it, null)
                )
            } else {
                homeViewModel.updateActiveOrderItem(it)
                findNavController().navigate(
                    HomeFragmentDirections.actionHomeFragmentToProductDetailsFragment(it, null)
                )
            }
        }

        binding.rvProducts.itemAnimator = null
        binding.rvProducts.adapter = homeViewModel.productsRVA

        homeViewModel.getListOfProducts()
        binding.rvProducts.isVisible = true

        // The notification permission is only checked while UploadPhotosService is not running.
        if(!checkIfServiceIsRunning()) {
            checkNotificationPermission()
        }

        mainViewModel.setLocaleByCountryCode()

        showNotificationDialog()

        subscribe()

        mainViewModel.addSession(
            id = 1,
            options = null
        )

    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * attached again on the next onViewCreated.
     */
    private fun subscribe() {
        // The bell's enabled, clickable and focusable states all follow the same emitted value.
        mainViewModel.enableNotificationBell.observe(viewLifecycleOwner) {
            binding.mcvNotificationBell.isEnabled = it
            binding.mcvNotificationBell.isClickable = it
            binding.mcvNotificationBell.isFocusable = it
        }

        mainViewModel.checkSurvey()
        mainViewModel.surveyDialogLiveData.observe(viewLifecycleOwner) {
            // Each survey emitted opens a new bottom sheet built from its name, description and
            // questions, with an empty button text.
            val surveyDialog = SurveyBottomSheetDialog.newInstance(
                title = it.name,
                body = it.description,
                buttonText = "",
                list = it.questions
            )
            surveyDialog.show(requireActivity().supportFragmentManager, "SurveyDialog")
            surveyDialog.onCloseClicked = {
                // Closing tells the server the survey was dismissed (surveys/close/{id}), so the
                // next check does not offer it again.
                homeViewModel.closeSurvey(it.id)
                surveyDialog.dismissAllowingStateLoss()
            }
            surveyDialog.onOkButtonClick = { answers ->
                Timber.e("menu survey ok clicked")
                // The answers go to surveys/answer; its reply is shown by the OkDialog below.
                homeViewModel.answerSurvey(answers)
                surveyDialog.dismissAllowingStateLoss()
            }
        }

        homeViewModel.answerSurveySuccessLiveEvent.observe(viewLifecycleOwner) {
            // The title and description of the answer reply must be non-null, because each !!
            // throws otherwise.
            val okDialog = OkDialog(
                title = it.title!!,
                desc = it.description!!
            )
            okDialog.show(requireActivity().supportFragmentManager, "SurveyDialog")
            okDialog.onBtnOkClick = {
                okDialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Returns exactly what UploadPhotosService.isRunning() reports.
     */
    private fun checkIfServiceIsRunning(): Boolean {
        return if (UploadPhotosService.isRunning()) {
            true
        } else false
    }

    private fun checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the whole check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When the system says a rationale should be shown, the request waits until the
                // dialog's OK button is tapped; otherwise the request is made at once. Nothing
                // happens if the permission is already granted.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(), Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    MaterialAlertDialogBuilder(requireContext()).setTitle("Storage Permission Needed")
                        .setMessage("This app needs the Storage permission, please accept to use functionality")
                        .setPositiveButton("OK") { _, _ ->
                            requestNotificationPermission()
                        }.create().show()
                } else {
                    requestNotificationPermission()
                }
            }
        }
    }

    //permissionLauncher for POST_NOTIFICATIONS permission
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only called from the API 33 branch above, so this version check always passes for
            // those calls.
            startForResultPermissionsForNotification.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
    }

    private fun showNotificationDialog() {
        // The dialog is shown at most once per value read in onViewCreated, because the id is
        // reset to -1 right after showing.
        if (notificationId != -1) {
            val notificationDialog = NotificationDialog(
                notificationId = notificationId,
                onStartClicked = {},
                isFromPush = true
            )
            // The child fragment manager ties the dialog to this fragment rather than to the
            // activity.
            notificationDialog.show(childFragmentManager, "NotificationDialog")
            notificationId = -1
        }
    }

    override fun onPause() {
        // Auto-scroll is paused while the fragment is not in the foreground and resumed in
        // onResume.
        binding.lvpBanners.pauseAutoScroll()
        super.onPause()
    }

    override fun onResume() {
        binding.lvpBanners.resumeAutoScroll()
        super.onResume()
    }

    override fun onDestroyView() {
        // The local receiver is unregistered before the binding is cleared, matching its
        // registration in onViewCreated.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(tokenPassingReceiver)
        super.onDestroyView()
        _binding = null
    }

    /**
     * As a property, the listener is created when the fragment is constructed, so it already
     * exists when onViewCreated adds it to Zendesk. Only unread-count changes produce a log line;
     * every other event is ignored.
     */
    private val zendeskEventListener = ZendeskEventListener { zendeskEvent ->
        when (zendeskEvent) {
            is ZendeskEvent.UnreadMessageCountChanged -> {
                // handle any change to the number of unread messages
                Timber.e(
                    "New message arrived from zendesk. Meesage count: ${
                        Zendesk.instance.messaging.unreadMessageCount
                    }"
                )
            }

            is ZendeskEvent.AuthenticationFailed -> {
            }

            is ZendeskEvent.FieldValidationFailed -> {
            }

            else -> {

            }
        }
    }
}
