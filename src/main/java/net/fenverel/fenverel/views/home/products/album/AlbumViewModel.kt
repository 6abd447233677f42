/*
 * Backs the album screen for whichever order item the order-item DAO reports as active. It loads
 * that item's product and cached photos, then routes the photo list by product type, either into
 * the recycler adapter or into one of several single-shot LiveData events. It also queues a
 * download or upload WorkManager request for each photo. Photo edits, deletions and ordering are
 * saved through the photo DAO, while the active item's photo count and canvas text go back through
 * the order-item DAO. Both getProduct and the albumPhotosRVA assignment must happen before any
 * method that reads product or the adapter.
 */
package net.fenverel.fenverel.views.home.products.album

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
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
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.CanvasText
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.views.adapters.recycler.AlbumPhotosRVA
import net.fenverel.fenverel.workers.photos.DownloadPhotoWorker
import net.fenverel.fenverel.workers.photos.UploadPhotoWorker
import timber.log.Timber

@HiltViewModel
class AlbumViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    val workManager: WorkManager,
    private val photosDao: PhotosDao,
    private val orderItemsDao: OrderItemsDao
) : ViewModel() {

    /**
     * Receives the random tag of each worker request as it is built, so an observer can look that
     * job up in WorkManager by tag.
     */
    val workTagLiveData = SingleLiveEvent<String>()

    /**
     * Must be assigned from outside before showPhotosList or updateAllPhotos runs, because both
     * use it.
     */
    lateinit var albumPhotosRVA: AlbumPhotosRVA

    /**
     * Only showPhotosList fills these canvas events, each for one product type: 43 here, 42 for
     * the text variant, 44 and 45 for the single-photo events.
     */
    var canvasImages3030: SingleLiveEvent<ArrayList<Photo>> = SingleLiveEvent()
    var canvasImages3030Text: SingleLiveEvent<ArrayList<Photo>> = SingleLiveEvent()
    var canvasImages2030: SingleLiveEvent<Photo> = SingleLiveEvent()
    var canvasImages4030: SingleLiveEvent<Photo> = SingleLiveEvent()
    var canvasTextLiveData: SingleLiveEvent<CanvasText> = SingleLiveEvent()

    lateinit var product: Product
    /**
     * Throws if there is no active order item or if it has no product, because the non-null
     * assertion is applied to the safe-call result.
     */
    fun getProduct() {
        val orderItem = orderItemsDao.getActive()
        product = orderItem?.product!!
    }

    lateinit var editedPhoto: Photo

    fun checkIfNumberOfPhotosReached(photos: List<Photo>): Boolean {
        val selectedPhotos = photos.filter { !it.isDeleted }
        // Soft-deleted photos are not counted, and a missing minimum counts as 0, so any list
        // passes, even an empty one. Example: minPhoto 10 with 12 photos, 3 of them deleted, gives
        // 9 >= 10, which is false.
        return selectedPhotos.size >= (product.options?.minPhoto ?: 0)
    }

    fun checkIfNumberOfPhotosReachedFromActiveItem(): Boolean {

        val orderItem = orderItemsDao.getActive()

        // Reads the LiveData's current value directly instead of observing it; if no value has
        // been set yet, it is null and the assertion in the return throws.
        var photos = photosDao.getAllByOrderItemIdFromCache(orderItem?.idDao!!).value
        photos = photos?.filter { !it.isDeleted }
        return photos!!.size >= (product.options?.minPhoto ?: 0)
    }

    /**
     * Saves whatever editedPhoto currently holds, so editedPhoto must be assigned before this is
     * called.
     */
    fun updateEditedPhoto() {
        photosDao.update(editedPhoto)
    }

    fun deletePhotoFromAlbum(photo: Photo) {
        // Deletion is soft: the row stays but is flagged and unchecked, so the minimum-count
        // checks above skip it.
        photo.isDeleted = true
        photo.isChecked = false
        photosDao.update(photo)
    }

    fun updatePhoto(photo: Photo) {
        photosDao.update(photo)
    }

    fun updateAllPhotos() {

        val orderItem = orderItemsDao.getActive()
        if (orderItem != null) {
            // The count is read from stored rows, so photo changes must already be saved for it to
            // be current.
            orderItem.numOfPhotos = getNumberOfSelectedPhotos()
            orderItemsDao.update(orderItem)
        }

        // Canvas types 42 to 45 keep their stored positions. For every other type, each photo's
        // position is rewritten to its adapter index, which saves any reordering done in the
        // adapter. Example: adapter order [B, A] sets B=0 and A=1.
        when (product.type) {
            42, 43, 44, 45 -> {

            }
            else -> {
                for (i in 0 until albumPhotosRVA.photos.size) {
                    val photo = albumPhotosRVA.photos[i]
                    photo.position = i
                    photosDao.update(photo)
                }
            }
        }
    }

    fun setCanvasTextInOrderItem(canvasText: String) {

        val orderItem = orderItemsDao.getActive()
        if (orderItem != null) {
            orderItem.canvasText = canvasText
            orderItemsDao.update(orderItem)
        }
    }

    /**
     * Throws when no order item is active.
     */
    private fun getNumberOfSelectedPhotos() =
        photosDao.getNumberOfSelectedPhotos(orderItemsDao.getActive()?.idDao!!)

    fun getCanvasText(): String? = orderItemsDao.getActive()?.canvasText

    fun getListOfPhotosFromCache(): LiveData<List<Photo>> {

        val orderItem = orderItemsDao.getActive()
        return photosDao.getAllByOrderItemIdFromCache(orderItem?.idDao!!)
    }

    /**
     * Type 40 ignores the passed list and shows the active item's pages instead. Types 44 and 45
     * use only the first photo and throw on an empty list. Types 42 and 43 post the whole list,
     * and all other types fill the adapter.
     */
    fun showPhotosList(photos: ArrayList<Photo>) {

        when (product.type) {
            40 -> {

                val orderItem = orderItemsDao.getActive()

                // Logs the active order item as JSON at error level.
                Timber.e(Gson().toJson(orderItem))
                orderItem?.yoloStoriesPages?.let {

                    albumPhotosRVA.configurePhotos(it)
                    albumPhotosRVA.notifyDataSetChanged()
                }
            }

            42 -> {
                canvasImages3030Text.postValue(photos)
            }

            43 -> {
                canvasImages3030.postValue(photos)
            }

            44 -> {
                canvasImages2030.postValue(photos[0])
            }
            45 -> {
                canvasImages4030.postValue(photos[0])
            }

            else -> {
                albumPhotosRVA.configurePhotos(photos)
                albumPhotosRVA.notifyDataSetChanged()
            }
        }
    }

    ///////////////---------------- UPLOADING PHOTOS ---------------//////////////

    fun uploadPhoto(photo: Photo, position: Int) {

        // Does nothing when no order item is active. Status 0 queues a download and status 2 an
        // upload. Status 4 picks by source: 1 uploads, anything else downloads. Any other status
        // queues nothing.
        val orderItem = orderItemsDao.getActive()
        orderItem?.let {
            when (photo.status) {
                0 -> { //download photo
                    workManager.enqueue(downloadPhotoUsingWorker(photo, position, it))
                }
                2 -> {
                    workManager.enqueue(uploadPhotoUsingWorker(photo, position, it))
                }
                4 -> {

                    if (photo.source == 1) {
                        workManager.enqueue(uploadPhotoUsingWorker(photo, position, it))
                    } else {
                        workManager.enqueue(downloadPhotoUsingWorker(photo, position, it))
                    }
                }
            }
        }
    }

    /**
     * The photo is marked loading and saved before the request exists, so the stored row shows it
     * loading ahead of the job. The request runs only on a connected network and retries with
     * exponential backoff starting at 500 ms.
     */
    private fun uploadPhotoUsingWorker(
        photo: Photo,
        index: Int,
        orderItem: OrderItem
    ): OneTimeWorkRequest {
        photo.isLoading = true
        photosDao.update(photo)

        val workTag = UUID.randomUUID().toString()

        val picturePath = photo.picturePath

        val data = Data.Builder()
        data.putString("url", picturePath)
        data.putString("folderPath", orderItem.folderUri)
        data.putInt("index", index)
        // A missing id or product type is sent as 0 rather than left out.
        data.putInt("albumId", orderItem.id ?: 0)
        data.putString("uid", photo.uid)
        data.putInt("photoId", photo.idDao ?: 0)
        data.putInt("productType", orderItem.product?.type ?: 0)
        // The tag is posted before the caller enqueues the request.
        workTagLiveData.postValue(workTag)
        return OneTimeWorkRequest.Builder(UploadPhotoWorker::class.java)
            .setInputData(data.build())
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 500, TimeUnit.MILLISECONDS)
            .addTag(workTag)
            .build()
    }

    private fun downloadPhotoUsingWorker(
        photo: Photo,
        position: Int,
        orderItem: OrderItem
    ): OneTimeWorkRequest {

        photo.isLoading = true
        photosDao.update(photo)

        val workTag = UUID.randomUUID().toString()

        // For source 4, a fixed size suffix is appended to the uri; all other sources pass the uri
        // unchanged.
        val uri = if (photo.source == 4) "${photo.uri}=w2500-h2500-d" else photo.uri

        val data = Data.Builder()
        data.putString("url", uri)
        data.putString("folderPath", orderItem.folderUri)
        data.putInt("index", position)
        data.putInt("albumId", orderItem.id ?: 0)
        data.putString("uid", photo.uid)
        data.putInt("photoId", photo.idDao ?: 0)
        data.putInt("productType", orderItem.product?.type ?: 0)

        workTagLiveData.postValue(workTag)
        // The initial delay grows by 100 ms per position, so position 5 waits 500 ms, which
        // staggers a batch of downloads. Retries back off linearly from 500 ms.
        return OneTimeWorkRequest.Builder(DownloadPhotoWorker::class.java)
            .setInputData(data.build())
            .setInitialDelay((position * 100).toLong(), TimeUnit.MILLISECONDS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 500, TimeUnit.MILLISECONDS)
            .addTag(workTag)
            .build()
    }

    /**
     * Runs in viewModelScope and handles every Result the flow emits. On success, the returned
     * CanvasText is tagged with the requested type before posting; any other status posts null, so
     * observers must handle null.
     */
    fun getFormattedCanvasText(text: String, canvastType: Int) {
        this.viewModelScope.launch {
            apiRepo.getCanvasText(text, canvastType)
                .collect(object : kotlinx.coroutines.flow.FlowCollector<Result<CanvasText>> {
                    override suspend fun emit(value: Result<CanvasText>) {
                        when (value.status) {
                            Result.Status.SUCCESS -> {
                                val canvasText = value.data!!
                                canvasText.canvasType = canvastType
                                canvasTextLiveData.postValue(canvasText)
                            }
                            else -> {
                                canvasTextLiveData.postValue(null)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Falls back to the given default when the key is absent.
     */
    fun getCropVideo() = sp.getString("cropVideoUrl", "")
}
