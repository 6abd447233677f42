/*
 * Shows notifications in a vertical RecyclerView, requests more as the user nears the end, and
 * opens a dialog when one is tapped. The adapter is built here but kept on NotificationsViewModel,
 * which receives request calls through getNotifications and is handed cached results through
 * showNotificationList. The cache LiveData is collected as a flow for the view's lifetime and
 * switches between the list and the empty layout. loadingMore blocks repeated scroll-triggered
 * requests until notificationsListLiveEvent reports success. A refresh signal from the
 * activity-scoped MainViewModel clears the filter's known ids before requesting again.
 */
package net.fenverel.fenverel.views

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.fenverel.fenverel.databinding.FragmentNotificationsBinding
import net.fenverel.fenverel.models.Notification
import net.fenverel.fenverel.views.adapters.recycler.NotificationsRVA
import net.fenverel.fenverel.views.home.ISelectNotification
import net.fenverel.fenverel.views.home.dialogs.NotificationDialog

@AndroidEntryPoint(Fragment::class)
class NotificationsFragment : Hilt_NotificationsFragment(), ISelectNotification {
    /**
     * Scoped to the host activity, so the refresh signal and drawer state are shared beyond this
     * fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val notificationsViewModel: NotificationsViewModel by viewModels()

    lateinit var linearLayoutManager: LinearLayoutManager

    private var _binding: FragmentNotificationsBinding? = null
    /**
     * Only valid between onCreateView and view teardown; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!

    /**
     * Set when scrolling starts a request and cleared only by a true notificationsListLiveEvent,
     * so at most one scroll-triggered request is pending.
     */
    private var loadingMore: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvNotifications.itemAnimator = null

        // A new adapter is created each time the view is built and stored on the view model, where
        // the scroll check and showNotificationList reach it.
        notificationsViewModel.notificationsRVA = NotificationsRVA(this)
        binding.rvNotifications.adapter = notificationsViewModel.notificationsRVA
        binding.rvNotifications.visibility = View.VISIBLE

        linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvNotifications.layoutManager = linearLayoutManager

        // Listen for scroll events
        binding.rvNotifications.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Update recycler view position info
                    notificationsViewModel.updateLastVisiblePosition(
                        linearLayoutManager.findLastCompletelyVisibleItemPosition(),
                    )

                    // Load the next page once the list is scrolled near its end
                    if (!loadingMore &&
                        linearLayoutManager.findLastCompletelyVisibleItemPosition() >
                        notificationsViewModel.notificationsRVA.notifications.size - 4
                    ) {
                        // Example: with 20 notifications the threshold is 16, so a request starts
                        // once item 17 is fully visible. With an empty list the threshold is -4,
                        // and even a -1 "none visible" position passes.
                        loadingMore = true
                        notificationsViewModel.getNotifications()
                    }
                }
            },
        )

        subscribe()
    }

    override fun onResume() {
        super.onResume()
        // Requests on every resume, regardless of loadingMore.
        notificationsViewModel.getNotifications()
    }

    private fun subscribe() {
        mainViewModel.refreshNotifications.observe(viewLifecycleOwner) { reset ->
            if (reset) {
                // The filter's existingIds are emptied first, so the next request starts from a
                // cleared filter.
                notificationsViewModel.notificationFilter.existingIds.clear()
                notificationsViewModel.getNotifications()
            }
        }

        notificationsViewModel.notificationsListLiveEvent.observe(viewLifecycleOwner) { isOk ->
            if (isOk) {
                binding.rvNotifications.visibility = View.VISIBLE
                // A false event leaves loadingMore set, so scrolling cannot request again until a
                // later true event.
                loadingMore = false
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work for an older emission when a newer one arrives, and the
            // collection ends with the view lifecycle scope.
            notificationsViewModel.getNotificationsFromCache().asFlow().collectLatest { result ->
                if (result.isNotEmpty()) {
                    binding.rvNotifications.visibility = View.VISIBLE
                    binding.clEmpty.visibility = View.GONE
                    // The result is cast to ArrayList because showNotificationList takes that
                    // type; any other list implementation would fail the cast.
                    notificationsViewModel.showNotificationList(result as ArrayList<Notification>)
                } else {
                    binding.rvNotifications.visibility = View.GONE
                    binding.clEmpty.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showNotificationDialog(notification: Notification) {
        // The dialog receives only the id and a callback that does nothing.
        NotificationDialog(notification.id, {})
            .show(childFragmentManager, "NotificationDialog")
    }

    override fun onNotificationClick(notification: Notification) {
        // The drawer is closed before the dialog is shown.
        mainViewModel.showNotificationDrawer(false)
        showNotificationDialog(notification)
    }

    override fun onDestroyView() {
        // Detaches observers held by this view lifecycle owner on the cache LiveData before the
        // view is torn down.
        notificationsViewModel.getNotificationsFromCache().removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }
}
