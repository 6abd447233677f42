/*
 * Pages a Facebook album's photos into a recycler adapter by enqueuing one background work request
 * per paging cursor. The fragment observes workTagLiveData to follow each request, then reports
 * back through onGetDataRunning, onGetDataSuccess or onGetDataError. On success, the stored
 * response is read by id. Its after cursor becomes the next cursor, or its absence marks the last
 * page, and each photo is copied with isChecked and isTooSmall flags taken from the active order
 * item before being appended to the adapter. albumId and photosRVA must be set before
 * getFacebookAlbumPhotos runs, and allPhotos keeps every page so refreshAllPhotos can rebuild the
 * list.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.facebook

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.FacebookPhotosResponsesDao
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.PhotoUtil
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.views.adapters.recycler.PhotosRVA
import net.fenverel.fenverel.workers.facebook.GetFacebookPhotosWorker

@HiltViewModel
class FacebookPhotosViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    val workManager: WorkManager,
    private val orderItemsDao: OrderItemsDao,
    private val facebookPhotosResponsesDao: FacebookPhotosResponsesDao,
    private val photosDao: PhotosDao
) : ViewModel() {
    lateinit var albumId: String
    /**
     * Only index 0 is read, by getLastVisiblePosition, so the other two slots have no effect on
     * paging.
     */
    var lastVisiblePositions = IntArray(3)

    lateinit var photosRVA: PhotosRVA
    private var isLastPage = false
    /**
     * An empty string means no page has produced a cursor yet; the first-request branch and
     * isFirstPage both rely on this.
     */
    private var next: String = ""

    private val allWorkTags = ArrayList<String>()
    /**
     * Cursors that have a request in flight or already completed; the duplicate guard in
     * getFacebookAlbumPhotos checks this list.
     */
    private val allNextCursors = ArrayList<String>()

    /**
     * Every fetched photo, unprocessed and in fetch order; its size is also used to compute the
     * insert position in getPhotos.
     */
    private val allPhotos = ArrayList<Photo>()

    /*--------- LiveData objects to be observes in Fragment --------*/
    val workTagLiveData = SingleLiveEvent<String>()
    val errorMessageLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    val isLoadingLiveData = SingleLiveEvent<Boolean>()
    /*--------- End --------*/


    fun getFacebookAlbumPhotos() {
        // The cursor is recorded when the work is built, not when it finishes. Repeated scroll
        // callbacks for the same cursor therefore enqueue only one request. A cursor whose work
        // fails is released in onGetDataError so it can be requested again.
        if (allNextCursors.contains(next)) return /*A request for this cursor was already made*/
        if (isLastPage) return /*No need to send API request if I already received all photos*/

        // Example: with 40 photos in the adapter, a request is sent once the last visible position
        // exceeds 25. After the first page, a list of 15 or fewer photos never triggers another
        // request.
        if (next == "" || (photosRVA.photos.size > 15 &&
                    getLastVisiblePosition() > photosRVA.photos.size - 15)){
            workManager.enqueue(getFacebookAlbumPhotosUsingWorker())/*if user's near the end of the list, then get more photos*/
        }
    }
    private fun getFacebookAlbumPhotosUsingWorker(): OneTimeWorkRequest {
        // The random tag is posted so the fragment can observe this particular request's state.
        val uniqueTag = UUID.randomUUID().toString()
        allNextCursors.add(next)
        allWorkTags.add(uniqueTag)
        workTagLiveData.postValue(uniqueTag)

        /*Encoding data into worker input*/
        val dataToBeSent = Data.Builder()
        // Both values are stored as JSON strings, so abc becomes a quoted string and the worker
        // has to decode it the same way.
        val encodedAlbumId = Gson().toJson(albumId)
        dataToBeSent.putString("albumId", encodedAlbumId)
        val encodedNext = Gson().toJson(next)
        dataToBeSent.putString("next", encodedNext)

        return OneTimeWorkRequest.Builder(GetFacebookPhotosWorker::class.java)
            .setInputData(dataToBeSent.build())
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                500L,
                TimeUnit.MILLISECONDS
            )
            .addTag(uniqueTag)
            .build()
    }
    fun onGetDataSuccess(data: Data) {
        isLoadingLiveData.postValue(false)
        val newPhotos = getPhotosFromData(data)
        getPhotos(newPhotos)
    }
    private fun getPhotosFromData(data: Data): ArrayList<Photo> {
        // The worker output holds only the row id of the saved response; the !! throws if the key
        // is missing.
        val id = data.getString("result")!!
        val result = facebookPhotosResponsesDao.getById(id.toLong())
        result?.paging?.cursors?.after?.let { next = it /*assigning next value for next request*/ }
        // A missing after cursor stops all further requests, and next keeps its previous value.
        if (result?.paging?.cursors?.after == null){
            isLastPage = true
        }
        val photos = ArrayList<Photo>()
        result?.data?.forEach {
            photos.add(it.convertToPhoto())
        }
        allPhotos.addAll(photos)
        return photos
    }
    private fun getPhotos(newPhotos: ArrayList<Photo>) {
        /*Getting currently selected photos from database to identify if one of the new photos
        * is already selected - this will be used to set isChecked flag in specific photo object*/
        val currentlySelectedOrderItem = orderItemsDao.getActive()
        // The !! throws if there is no active order item.
        val currentOrderItemId = currentlySelectedOrderItem?.idDao!!
        val currentlySelectedPhotos = photosDao.getAllByOrderItemId(currentOrderItemId)

        val newPhotosProcessed = ArrayList<Photo>()
        newPhotos.forEach { newPhoto ->
            var isChecked = false
            val newPhotoToBeAdded: ArrayList<Photo> = currentlySelectedPhotos.filter{
                it.originalUri == newPhoto.originalUri
            } as ArrayList<Photo>
            isChecked = newPhotoToBeAdded.isNotEmpty()

            var isTooSmall = false
            val currentProduct = orderItemsDao.getActive()
            val currentProductOptions = currentProduct?.product?.options
            isTooSmall = PhotoUtil.checkIfPhotoIsTooSmall(currentProductOptions, newPhoto)
            val newPhotoToBeAddedProcessed = newPhoto.copyPhoto()

            newPhotoToBeAddedProcessed.isChecked = isChecked
            newPhotoToBeAddedProcessed.isTooSmall = isTooSmall
            newPhotosProcessed.add(newPhotoToBeAddedProcessed)
        }
        photosRVA.photos.addAll(newPhotosProcessed)
        // allPhotos already contains the new page, so the start is the old count: 25 existing plus
        // 25 new gives a start of 25 and a count of 25. This assumes the adapter list stays in
        // step with allPhotos.
        photosRVA.notifyItemRangeInserted(allPhotos.size - newPhotosProcessed.size, newPhotosProcessed.size)
    }
    /**
     * The selection is read once, before the coroutine starts. After a 100 ms delay, the adapter
     * list is rebuilt from allPhotos with recomputed flags and a full redraw.
     */
    fun refreshAllPhotos() {
        val currentlySelectedPhotos = photosDao.getAllByOrderItemId(
            orderItemsDao.getActive()?.idDao!!
        )
        viewModelScope.launch {
            delay(100)
            // This is the same list object as allPhotos, not a copy.
            val newPhotos = allPhotos
            photosRVA.photos.clear()
            val newPhotosProcessed = ArrayList<Photo>()
            newPhotos.forEach { newPhoto ->
                var isChecked = false
                val newPhotoToBeAdded: ArrayList<Photo> = currentlySelectedPhotos.filter{
                    it.originalUri == newPhoto.originalUri
                } as ArrayList<Photo>
                isChecked = newPhotoToBeAdded.isNotEmpty()

                var isTooSmall = false
                val currentProduct = orderItemsDao.getActive()
                val currentProductOptions = currentProduct?.product?.options
                isTooSmall = PhotoUtil.checkIfPhotoIsTooSmall(currentProductOptions, newPhoto)
                val newPhotoToBeAddedProcessed = newPhoto.copyPhoto()

                newPhotoToBeAddedProcessed.isChecked = isChecked
                newPhotoToBeAddedProcessed.isTooSmall = isTooSmall
                newPhotosProcessed.add(newPhotoToBeAddedProcessed)
            }
            photosRVA.photos.addAll(newPhotosProcessed)
            photosRVA.notifyDataSetChanged()
        }
    }
    fun onGetDataError() {
        isLoadingLiveData.postValue(false)
        // Freeing the cursor lets a later scroll request it again; next is unchanged because no
        // response was read.
        allNextCursors.remove(next)
    }
    fun onGetDataRunning() {
        isLoadingLiveData.postValue(true)
    }
    private fun getLastVisiblePosition(): Int {
        return lastVisiblePositions[0]
    }
    fun isFirstPage(): Boolean {
        // Stays true until the first response that carries an after cursor.
        return next == ""
    }
}
