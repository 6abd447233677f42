/*
 * Loads notifications from ApiRepo page by page through one shared Filter, writes each successful
 * page to NotificationsDao and signals the UI, which reads the list back from the DAO's LiveData.
 * As the user scrolls, each notification between the previous and new last visible positions that
 * is not already seen is requested again by id. notificationsRVA must be assigned before
 * updateLastVisiblePosition or showNotificationList runs, or the lateinit access throws.
 */
package net.fenverel.fenverel.views

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.NotificationsDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Filter
import net.fenverel.fenverel.models.Notification
import net.fenverel.fenverel.views.adapters.recycler.NotificationsRVA

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val notificationsDao: NotificationsDao
) : ViewModel() {
    val errorMessageLiveData = SingleLiveEvent<String>()
    val notificationsListLiveEvent = SingleLiveEvent<Boolean>()
    val notificationLiveEvent = SingleLiveEvent<Notification>()
    var lastVisiblePositionNew = 0
    var lastVisiblePositionOld = 0
    lateinit var notificationsRVA: NotificationsRVA
    val notificationFilter = Filter()

    fun getNotifications() {
        viewModelScope.launch {
            apiRepo.getNotifications(notificationFilter).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // The ids of every successful page pile up in the filter, so the next
                        // getNotifications call sends all ids loaded so far.
                        notificationFilter.existingIds.addAll(it.data?.map { notification -> notification.id } as ArrayList<Int>)
                        notificationsDao.insert(it.data as List<Notification>)
                        // Only a signal; the rows themselves reach the UI through
                        // getNotificationsFromCache.
                        notificationsListLiveEvent.postValue(true)
                    }
                    else -> errorMessageLiveData.postValue(it.message!!)
                }
            }
        }
    }

    fun updateLastVisiblePosition(position: Int) {
        lastVisiblePositionNew = position
        // With old 0 and position 5, items 0..5 are requested and old becomes 5. A later call with
        // 3 gives the range 5..3, which is empty, so scrolling back requests nothing but still
        // moves old to 3.
        if (position != lastVisiblePositionOld) {
            markNotificationsAsSeen(lastVisiblePositionOld, position)
            lastVisiblePositionOld = position
        }
    }

    private fun getNotificationById(notification: Notification) {
        // Only a hasSeen of exactly true skips the request; false or null still goes on.
        if (notification.hasSeen == true) return
        viewModelScope.launch {
            apiRepo.getNotificationById(notification.id).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {

                    }
                    else -> errorMessageLiveData.postValue(it.message!!)
                }
            }
        }
    }

    /**
     * Unlike the private overload, a successful result is handed to notificationLiveEvent for the
     * UI.
     */
    fun getNotificationById(id: Int) {
        viewModelScope.launch {
            apiRepo.getNotificationById(id).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        it.data?.let { notification -> notificationLiveEvent.postValue(notification) }
                    }
                    else -> errorMessageLiveData.postValue(it.message!!)
                }
            }
        }
    }

    /**
     * Same flow as getNotificationById(Int), but through the push endpoint, feeding the same
     * event.
     */
    fun getPushNotificationById(id: Int) {
        viewModelScope.launch {
            apiRepo.getPushNotificationById(id).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        it.data?.let { notification -> notificationLiveEvent.postValue(notification) }
                    }
                    else -> errorMessageLiveData.postValue(it.message!!)
                }
            }
        }
    }

    private fun markNotificationsAsSeen(first: Int, last: Int) {
        // maxOf clamps a negative start to 0; the range includes last.
        for (i in maxOf(first, 0)..last) {
            getNotificationById(notificationsRVA.notifications[i])
        }
    }

    fun getNotificationsFromCache(): LiveData<List<Notification>> {
        return notificationsDao.getNotifications()
    }

    fun showNotificationList(notifications: ArrayList<Notification>) {
        val itemsBefore = notificationsRVA.notifications.size
        notificationsRVA.notifications.clear()
        notificationsRVA.notifications.addAll(notifications)
        // With 3 items before and 5 after, rows 0 to 2 are redrawn and 2 rows are inserted at
        // index 3.
        notificationsRVA.notifyItemRangeChanged(0, itemsBefore)
        notificationsRVA.notifyItemRangeInserted(itemsBefore, notificationsRVA.notifications.size - itemsBefore)
    }
}
