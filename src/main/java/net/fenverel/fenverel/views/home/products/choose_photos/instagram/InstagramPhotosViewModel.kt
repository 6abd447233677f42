/*
 * Loads Instagram photos page by page into a PhotosRVA adapter through WorkManager jobs and marks
 * each photo against those already chosen for the active order item. getInstagramPhotos decides
 * whether to queue a GetInstagramPhotosWorker for the current cursor and publishes the job's tag
 * in workTagLiveData. onGetDataRunning, onGetDataSuccess and onGetDataError handle that job's
 * states. On success, the stored response is read by id, the cursor moves forward, and the photos
 * are appended to allPhotos and to the adapter. photosRVA must be assigned before anything touches
 * the adapter. The auth token lives in SharedPreferences under a single key, which also feeds the
 * long-lived token and username workers.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.instagram

import android.content.SharedPreferences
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
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.InstagramPhotosResponsesDao
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.PhotoUtil
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Options
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.views.adapters.recycler.PhotosRVA
import net.fenverel.fenverel.workers.instagram.GetInstagramPhotosWorker
import net.fenverel.fenverel.workers.instagram.GetInstagramUsernameWorker
import net.fenverel.fenverel.workers.instagram.GetLongLivedInstagramTokenWorker

@HiltViewModel
class InstagramPhotosViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    val workManager: WorkManager,
    private val orderItemsDao: OrderItemsDao,
    private val instagramPhotosResponsesDao: InstagramPhotosResponsesDao,
    private val photosDao: PhotosDao,
) : ViewModel() {

    lateinit var photosRVA: PhotosRVA
    val errorMessageLiveData = SingleLiveEvent<String>()
    val isLoadingLiveData = SingleLiveEvent<Boolean>()
    val workTagLiveData = SingleLiveEvent<String>()

    val isInstagramPhotosEmpty = SingleLiveEvent<Boolean>()

    /**
     * Cursor of the next page; an empty string means no page has been fetched yet.
     */
    private var nextId = ""
    /**
     * Set once a response has no after cursor, which blocks any further requests.
     */
    private var isLastPage: Boolean = false

    /**
     * Only index 0 is read, through lastVisiblePosition.
     */
    var lastVisiblePositions = intArrayOf(0,0,0)

    /**
     * Cursors with a job queued or completed, so the same page is never requested twice.
     */
    private val allNextCursors = arrayListOf<String>()
    private val allWorkTags = arrayListOf<String>()
    /**
     * Every photo fetched so far, kept so a new adapter can be filled without fetching again.
     */
    private val allPhotos = arrayListOf<Photo>()

    fun getInstagramPhotos() {
        // A new adapter starts empty, so it is rebuilt from the photos already loaded.
        if (photosRVA.photos.isEmpty() && allPhotos.isNotEmpty()) {
            refreshAllPhotos()
            return
        }

        // Skips a cursor that is already queued or fetched.
        if (allNextCursors.contains(nextId))
            return

        if (isLastPage)
            return

        // The first page is always fetched. Later pages are fetched only near the end of the list:
        // with 40 photos, position 26 triggers a fetch (26 > 25) and position 25 does not.
        if (nextId == "" ||
            (photosRVA.photos.size > 15 && lastVisiblePosition > photosRVA.photos.size - 15)) {
            workManager.enqueue(getInstagramPhotosUsingWorker())
        }
    }

    private fun getInstagramPhotosUsingWorker(): OneTimeWorkRequest {
        // Each job gets a unique tag, so observers can follow that specific job.
        val workTag = UUID.randomUUID().toString()
        // The cursor is recorded when the job is queued; onGetDataError releases it if the job
        // fails, so it can be queued again.
        allNextCursors.add(nextId)
        allWorkTags.add(workTag)
        workTagLiveData.postValue(workTag)

        // Gson encodes these values as JSON string literals, so a token abc is sent as "abc" with
        // the quotes. A missing token is sent as an empty literal.
        val accessToken = Gson().toJson(sp.getString("instagram_auth_token", ""))
        val nextId = Gson().toJson(this.nextId)

        val data = Data.Builder()

        data.putString("accessToken", accessToken)
        data.putString("nextId", nextId)

        // The job runs only with a network connection, and its retries back off exponentially from
        // 500 ms.
        return OneTimeWorkRequestBuilder<GetInstagramPhotosWorker>()
            .setInputData(data.build())
            .setConstraints(Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build())
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                500L,
                TimeUnit.MILLISECONDS)
            .addTag(workTag)
            .build()
    }

    fun onGetDataSuccess(data: Data) {
        isLoadingLiveData.postValue(false)
        val photos = getPhotosFromData(data)
        getPhotos(photos)
    }

    private fun getPhotosFromData(data: Data): ArrayList<Photo> {
        // get downloadedData
        val id = data.getString("result")!!
        // If no row matches, nextId stays the same, isLastPage becomes true and the list is empty.
        val photosObject = instagramPhotosResponsesDao.getById(id.toLong())

        // get 'nextId'
        photosObject?.paging?.cursors?.after?.let { nextId = it }

        // get 'isLastPage'
        if (photosObject?.paging?.cursors?.after == null)
            isLastPage = true

        // add photos to RV
        val photoList = arrayListOf<Photo>().also {
            photosObject?.data?.forEach { one ->
                it.add(one.convertToPhoto())
            }
        }
        // Must run before getPhotos, whose insertion index depends on the updated size.
        allPhotos.addAll(photoList)

        // Posted as false even when the page contains no photos.
        isInstagramPhotosEmpty.postValue(false)
        return photoList
    }

    private fun getPhotos(newPhotos: ArrayList<Photo>) {
        val orderItem = orderItemsDao.getActive()
        // Throws if there is no active order item.
        val orderItemId = orderItem?.idDao!!

        val allPhotos = photosDao.getAllByOrderItemId(orderItemId)

        // A photo is checked if any photo stored for the order item has the same originalUri. The
        // adapter receives copies, so the entries in allPhotos are not changed.
        val updatedPhotos = newPhotos.map { photo ->
            val isChecked = allPhotos.any {
                it.originalUri == photo.originalUri
            }

            val isTooSmall = PhotoUtil.checkIfPhotoIsTooSmall(
                orderItemsDao.getActive()?.product?.options, photo
            )

            photo.copyPhoto().also {
                it.isChecked = isChecked
                it.isTooSmall = isTooSmall
            }
        }

        photosRVA.photos.addAll(updatedPhotos)
        // Relies on the adapter holding the same photos as allPhotos. With 25 photos after adding
        // 10, the insertion starts at 15 with a count of 10.
        photosRVA.notifyItemRangeInserted(this.allPhotos.size - updatedPhotos.size, updatedPhotos.size)
    }

    fun getListOfPhotosFromCache(): LiveData<List<Photo>> {
        val orderItem = orderItemsDao.getActive()
        val orderItemId = orderItem?.idDao!!

        return photosDao.getAllByOrderItemIdFromCache(orderItemId)
    }

    fun onGetDataError() {
        isLoadingLiveData.postValue(false)
        // Releases the cursor so the same page can be queued again. nextId changes only on
        // success.
        allNextCursors.remove(nextId)
    }

    fun onGetDataRunning() {
        isLoadingLiveData.postValue(true)
    }

    fun saveInstagramAuthToken(authToken: String) {
        sp.edit().putString("instagram_auth_token", authToken).apply()
    }

    fun checkIfInstagramConnected(): Boolean {
        // Connected means a non-empty token is stored.
        return !sp.getString("instagram_auth_token", "").isNullOrEmpty()
    }

    fun isFirstPage(): Boolean {
        return nextId == ""
    }

    fun getLongLivedToken(authToken: String) {
        workManager.enqueue(getLongLivedTokenUsingWorker(authToken))
    }

    private fun getLongLivedTokenUsingWorker(authToken: String): OneTimeWorkRequest {
        val accessToken = Gson().toJson(authToken)
        val data = Data.Builder()

        data.putString("accessToken", accessToken)

        // Uses a fixed tag, so observers can find this job by name.
        return OneTimeWorkRequestBuilder<GetLongLivedInstagramTokenWorker>()
            .setInputData(data.build())
            .setConstraints(Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build())
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                500L,
                TimeUnit.MILLISECONDS)
            .addTag("GET_LONG_LIVED_TOKEN")
            .build()
    }

    fun getInstagramUsername(authToken: String) {
        workManager.enqueue(getInstagramUsernameUsingWorker(authToken))
    }

    private fun getInstagramUsernameUsingWorker(authToken: String): OneTimeWorkRequest {
        val accessToken = Gson().toJson(authToken)
        val data = Data.Builder()

        data.putString("accessToken", accessToken)

        // Uses a fixed tag, like the long-lived token job.
        return OneTimeWorkRequestBuilder<GetInstagramUsernameWorker>()
            .setInputData(data.build())
            .setConstraints(Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build())
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                500L,
                TimeUnit.MILLISECONDS)
            .addTag("GET_INSTAGRAM_USERNAME")
            .build()
    }

    private val lastVisiblePosition get() = lastVisiblePositions[0]

    fun deleteInstagramPhotos() {
        instagramPhotosResponsesDao.delete()
    }

    fun getOptions(): Options {
        val orderItem = orderItemsDao.getActive()

        // Falls back to default Options when there is no active order item or product.
        return orderItem?.product?.options ?: Options()
    }

    /**
     * Rebuilds the whole adapter from allPhotos, recalculating the checked and too-small flags.
     * The chosen photos are read first; the adapter is cleared and refilled in a coroutine after
     * 100 ms.
     */
    fun refreshAllPhotos() {
        val orderItem = orderItemsDao.getActive()
        val orderItemId = orderItem?.idDao!!

        val allPhotos = photosDao.getAllByOrderItemId(orderItemId)

        viewModelScope.launch {
            delay(100)

            photosRVA.photos.clear()

            val updatedPhotos = arrayListOf<Photo>()
            // The local allPhotos holds the chosen photos; this reaches the field holding the
            // fetched ones.
            val oldPhotos = this@InstagramPhotosViewModel.allPhotos

            oldPhotos.forEach { photo ->
                val isChecked = allPhotos.any {
                    it.originalUri == photo.originalUri
                }

                val isTooSmall = PhotoUtil.checkIfPhotoIsTooSmall(
                    orderItemsDao.getActive()?.product?.options, photo
                )

                updatedPhotos.add(
                    photo.copyPhoto().also {
                        it.isChecked = isChecked
                        it.isTooSmall = isTooSmall
                    }
                )
            }

            photosRVA.photos.addAll(updatedPhotos)
            // The whole list is replaced, so the adapter is told that all of its data changed.
            photosRVA.notifyDataSetChanged()
        }
    }
}
