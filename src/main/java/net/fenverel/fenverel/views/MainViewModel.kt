/*
 * Relays one-shot UI signals, reads cached account data, and starts background work for the main
 * screen. Its SingleLiveEvent fields are posted from plain setters or from coroutines in
 * viewModelScope that collect ApiRepo flows. On success, those coroutines write results back to
 * the DAOs; errors are posted as text. Local state comes from SharedPreferences and the DAOs on
 * whichever thread asks for it. Token jobs go to WorkManager with a network constraint and
 * exponential backoff.
 */
package net.fenverel.fenverel.views

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.data.local.InfosDao
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.AddSessionRequest
import net.fenverel.fenverel.models.Info
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.models.SurveyBonus
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.workers.braintree.GetBraintreeClientTokenWorker
import net.fenverel.fenverel.workers.instagram.RefreshLongLivedInstagramTokenWorker

@HiltViewModel
class MainViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val workManager: WorkManager,
    val currentUserDao: CurrentUserDao,
    private val photosDao: PhotosDao,
    private val ordersDao: OrdersDao,
    private val orderItemsDao: OrderItemsDao,
    private val infosDao: InfosDao,
    val exoPlayer: ExoPlayer
) : ViewModel() {

    /**
     * Every event is sent with postValue rather than setValue, so the setters below can be called
     * from coroutines or worker threads as well as the main thread.
     */
    val errorMessageLiveData = SingleLiveEvent<String>()
    val showNotificationDrawer = SingleLiveEvent<Boolean>()
    val refreshNotifications = SingleLiveEvent<Boolean>()
    val enableNotificationBell = SingleLiveEvent<Boolean>()
    val blurBackground = SingleLiveEvent<Boolean>()
    val startUploadPhotosService = SingleLiveEvent<Order>()
    val stopUploadPhotoService = SingleLiveEvent<Boolean>()
    val uploadPhotosCanceled = SingleLiveEvent<Boolean>()
    val goToUploadPhotosFragment = SingleLiveEvent<Boolean>()
    val setLocaleByCountryCodeLiveData = SingleLiveEvent<String>()
    val newZenDeskMessageLiveData = SingleLiveEvent<Boolean>()
    val surveyDialogLiveData = SingleLiveEvent<SurveyBonus>()


    /**
     * The same flag goes to both events, so opening the drawer also asks for a notification
     * refresh, and closing it posts false to both.
     */
    fun showNotificationDrawer(showDrawer: Boolean) {
        showNotificationDrawer.postValue(showDrawer)
        refreshNotifications.postValue(showDrawer)
    }

    fun enableNotificationBell(enable: Boolean) {
        enableNotificationBell.postValue(enable)
    }

    fun blurBackground(blur: Boolean) {
        blurBackground.postValue(blur)
    }

    fun newZenDeskMessage() {
        newZenDeskMessageLiveData.postValue(true)
    }

    /**
     * When startService is false nothing is posted and the order is dropped.
     */
    fun startUploadPhotosService(startService: Boolean, order: Order) {
        if (startService) startUploadPhotosService.postValue(order)
    }

    fun stopUploadPhotosService(stopService: Boolean) {
        stopUploadPhotoService.postValue(stopService)
    }

    fun uploadPhotosCanceled(canceled: Boolean) {
        uploadPhotosCanceled.postValue(canceled)
    }

    /**
     * Reads from the DAO on every access on the calling thread, with no caching. Callers read its
     * fields directly, so before app/data has been cached this gives an Info with the defaults.
     */
    val info: Info
        get() = infosDao.getInfo() ?: Info()

    /**
     * Because the default is "", a missing key and a cleared code both read as an empty string; a
     * null comes back only if something stored null.
     */
    val refCode: String?
        get() = sp.getString("ref_code", "")

    /**
     * Writes "" instead of removing the key, which refCode then reports the same as never having
     * had a code.
     */
    fun clearRefCode() {
        sp.edit().putString("ref_code", "").apply()
    }

    /**
     * Like info, this reads the DAO on each access on the calling thread.
     */
    val currentUser: User?
        get() = currentUserDao.getCurrentUser()

    /**
     * The user returned by the server becomes the stored current user. It is inserted if no row
     * exists; otherwise it replaces the existing row.
     */
    fun updateUser(user: User) {
        viewModelScope.launch {
            apiRepo.updateUser(user).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        it.data?.let { newUser ->
                            val cu = currentUserDao.getCurrentUser()
                            if (cu == null) currentUserDao.insertCurrentUser(newUser)
                            else {
                                // Copying the stored idDao onto the server copy makes
                                // updateCurrentUser address the row already saved rather than a
                                // different one.
                                newUser.idDao = cu.idDao
                                currentUserDao.updateCurrentUser(newUser)
                            }

                        }
                    }
                    // Relies on an error result always carrying a message; any other status, such
                    // as an in-progress one, is ignored.
                    Result.Status.ERROR -> errorMessageLiveData.postValue(it.message!!)
                    else -> {
                    }
                }
            }
        }
    }

    fun getBraintreeClientToken() {
        // With APPEND_OR_REPLACE, a new request waits behind any unfinished one of the same name,
        // and starts a new chain if that one has failed or been cancelled.
        workManager.enqueueUniqueWork(
            "GET_BRAINTREE_CLIENT_TOKEN",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            braintreeClientTokenWorkRequest
        )
    }

    /**
     * A getter, so each enqueue builds a fresh request with its own id. It runs only when a
     * network is connected and asks for exponential backoff from 500 ms.
     */
    private val braintreeClientTokenWorkRequest: OneTimeWorkRequest
        get() = OneTimeWorkRequest.Builder(GetBraintreeClientTokenWorker::class.java)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 500, TimeUnit.MILLISECONDS)
            .build()

    /**
     * Does nothing when no Instagram token is stored.
     */
    fun refreshInstagramToken() {
        if (checkIfInstagramConnected()) {
            refreshLongLivedToken()
        }
    }

    /**
     * If any photo of the active order's items has status 1, both photo groups are reset and the
     * upload screen is requested. Every item of that order must have an idDao.
     */
    fun checkIfUnfinishedPhotoUploadExists() {
        viewModelScope.launch {
            ordersDao.getActiveOrder()?.let { order ->
                val orderItemIds = orderItemsDao.getItemsByOrderId(order.id).map {
                    it.idDao!!
                }.toMutableList()

                if (photosDao.getByOrderItemsIdAndStatus(orderItemIds, 1).isNotEmpty()) {
                    photosDao.resetStatusForMobilePhotos()
                    photosDao.resetStatusForSocialMediaPhotos()
                    goToUploadPhotosFragment.postValue(true)
                }
            }
        }
    }

    /**
     * Only a successful result shows the survey dialog, and its data must be non-null; errors are
     * dropped silently.
     */
    fun checkSurvey() {
        viewModelScope.launch {
            apiRepo.checkSurvey().collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        surveyDialogLiveData.postValue(it.data!!)
                    }
                    else -> {
                    }
                }

            }
        }
    }

    /**
     * Runs the same two resets as checkIfUnfinishedPhotoUploadExists, but directly on the calling
     * thread.
     */
    fun updateStatusForPhotos() {
        photosDao.resetStatusForMobilePhotos()
        photosDao.resetStatusForSocialMediaPhotos()
    }

    fun getCountOfItems(): LiveData<List<OrderItem>> {
        return orderItemsDao.getActiveOrderItemsFromCache()
    }

    /**
     * Null and "" both count as not connected.
     */
    private fun checkIfInstagramConnected(): Boolean {
        val instagramAccessToken = sp.getString("instagram_auth_token", "")
        return instagramAccessToken != null && instagramAccessToken.isNotEmpty()
    }

    private fun refreshLongLivedToken() {
        val instagramAccessToken = sp.getString("instagram_auth_token", "")
        // The null fallback is only reachable if null was stored, since checkIfInstagramConnected
        // rejects it first.
        workManager.enqueue(refreshLivedTokenUsingWorker(instagramAccessToken ?: ""))
    }

    /**
     * Gson turns the token into a JSON string literal, so a token abc is stored as "abc" with the
     * quotes included. The worker receives that encoded form.
     */
    private fun refreshLivedTokenUsingWorker(accessToken: String): OneTimeWorkRequest {
        val gson = Gson()
        val json = gson.toJson(accessToken)

        val builder = Data.Builder()
        builder.putString("accessToken", json)
        return OneTimeWorkRequest.Builder(RefreshLongLivedInstagramTokenWorker::class.java)
            .setInputData(builder.build())
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 500, TimeUnit.MILLISECONDS)
            .addTag("REFRESH_LONG_LIVED_TOKEN").build()
    }

    fun setLocaleByCountryCode(nullableNewCountry: String? = null) {
        // Falls back to the current user's country, then to "en"
        val newCountry = nullableNewCountry ?: run {
            currentUser?.country ?: "en"
        }

        // A non-null argument is posted as given and skips the DAO read that currentUser performs.
        setLocaleByCountryCodeLiveData.postValue(newCountry)
    }

    /**
     * The flow is collected only to run the request; every result, including errors, is discarded.
     */
    fun addSession(id: Int, options: Int?) {
        viewModelScope.launch {
            apiRepo.addSession(
                session(id, options)
            ).collect()
        }
    }

    private fun session(id: Int, options: Int?): AddSessionRequest =
        AddSessionRequest(id, options)
}
