/*
 * Backs the photo-picking screen for the active order item: it lists the device's photo folders
 * with paged photos, stores each checked photo in the local photo table at a gap-filling position,
 * and checks the selection count against the product's limits. Many methods look up the active
 * item through orderItemsDao.getActive() and throw NullPointerException when none exists. The
 * cached orderItem is filled only by getActiveOrderItem, and clickPhoto, deleteOldPhotos,
 * updateNumOfSelectedPhotos and the min/max getters read it, so call that first. Folder lists load
 * on an IO coroutine and arrive through photoFoldersLiveData; getPhotosForFolder then pages within
 * one of those folders.
 */
package net.fenverel.fenverel.views.home.products.choose_photos

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.PhotoUtil
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.PhotoFolder
import net.fenverel.fenverel.models.Product

@HiltViewModel
class ChoosePhotosViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val ordersDao: OrdersDao,
    private val orderItemsDao: OrderItemsDao,
    private val photosDao: PhotosDao,
) : ViewModel() {

    /**
     * Both limits stay 0 until the caller sets them, typically from getMaxNumOfPhotos and
     * getMinNumOfPhotos; the count checks below read them.
     */
    var maxNumberOfPhotos: Int = 0
    var minNumberOfPhotos: Int = 0
    var orderItem: OrderItem? = null
    lateinit var product: Product
    lateinit var photo: Photo

    private var page: Int = 0
    /**
     * Last loaded page per folder, keyed by bucket_id, so reopening a folder resumes its paging.
     */
    private val folderPages = mutableMapOf<Any?, Int>()
    var photoFolders: ArrayList<PhotoFolder> = arrayListOf()
    /**
     * getPhotosForFolder reads only index 0 when deciding whether to load another page.
     */
    var lastVisiblePositions = IntArray(3)
    val backClicked = SingleLiveEvent<Boolean>()
    val photoFoldersLiveData = SingleLiveEvent<ArrayList<PhotoFolder>>()
    lateinit var viewLifecycleOwner: LifecycleOwner

    /**
     * Throws if there is no active item or it has no product.
     */
    fun getProduct(){
        product = orderItemsDao.getActive()?.product!!
    }

    /**
     * Folders are cleared and refilled off the main thread, and each one gets a preview list of
     * its photos before the whole list is posted once.
     */
    fun getPhotoFolders(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            photoFolders.clear()
            photoFolders.addAll(PhotoUtil.getPictureFolders(context))

            for (i in 0 until photoFolders.size) {
                photoFolders[i].photos = PhotoUtil.getLastPictureContentByBucket_id(
                    context,
                    photoFolders[i].bucket_id
                ) as ArrayList<Photo>
            }
            photoFoldersLiveData.postValue(photoFolders)
        }
    }

    /**
     * The folder must already be in photoFolders with a non-null photos list, or the !! calls
     * throw. Example: with 30 photos loaded and lastVisiblePositions[0] = 20, 20 > 15, so the next
     * page is appended.
     */
    fun getPhotosForFolder(context: Context, folder: PhotoFolder): ArrayList<Photo> {
        val selectedFolder = photoFolders.find {
            it == folder
        }
        page = folderPages[selectedFolder?.bucket_id] ?: 0

        // Load the next page once the last visible position is near the end of the loaded photos
        if (selectedFolder?.photos?.size!! > 15 && lastVisiblePositions[0] > (selectedFolder!!.photos!!.size - 15)) {
            page++
            selectedFolder.photos?.addAll(
                PhotoUtil.getAllPictureContentByBucket_id(
                    context,
                    selectedFolder.bucket_id,
                    page
                )
            )
        }
        // A folder holding fewer than 15 photos is reloaded from page 0 rather than appended to.
        if (selectedFolder!!.photos!!.size < 15) {
            page = 0
            selectedFolder.photos?.clear()
            selectedFolder.photos?.addAll(
                PhotoUtil.getAllPictureContentByBucket_id(
                    context,
                    selectedFolder.bucket_id,
                    page
                )
            )
        }
        // Saves the page reached so the next call for this folder continues from it.
        folderPages[selectedFolder.bucket_id] = page
        return selectedFolder.photos!!
    }

    fun deleteOldPhotos() {
        // Does nothing when there is no cached item or it has no idDao.
        orderItem?.idDao?.let { photosDao.deleteOldPhotos(it) }
    }

    fun getListOfPhotosFromCache(): LiveData<List<Photo>> {
        val orderItemIdDao = orderItemsDao.getActive()?.idDao!!
        return photosDao.getAllByOrderItemIdFromCache(orderItemIdDao)
    }

    fun updateStoryPhoto(photo: Photo) {
        // Clearing url and path before the update makes the stored record lose both.
        photo.url = null
        photo.path = null
        photosDao.update(photo)
    }

    fun clickPhoto(photo: Photo) {
        val orderItemId = orderItemsDao.getActive()?.idDao!!

        // A checked photo becomes a new row for the active item; an unchecked one is removed by
        // uri. A source outside 1 to 4 makes the list lookup below throw.
        if (photo.isChecked == true) {
            photo.isDeleted = false
            photo.orderItemId = orderItemId
            photo.position = getMissingPosition(orderItemId)
            photosDao.create(photo)
            // The item's photo source (1 phone, 2 Facebook, 3 Instagram, 4 Google), saved with the
            // item at Next, is what MainViewModel's status resets match.
            orderItem?.fileType = listOf("mobile", "facebook", "instagram", "google")[photo.source - 1]
            this.photo = photo
        } else {
            photosDao.delete(photo.uri, orderItemId)
        }
    }

    // First gap in the position sequence, or one past the last position when there is none
    private fun getMissingPosition(orderItemId: Int): Int {
        // Compares positions with list indices in the order the DAO returns them. Example:
        // positions 0, 1, 3 give 2; 0, 1, 2 give 3; no photos give 0.
        val allPhotosForItem = photosDao.getAllByOrderItemId(orderItemId)
        var missingPosition = -1
        for ((i, photo: Photo) in allPhotosForItem.withIndex()) {
            if (photo.position != i) {
                missingPosition = i
                break
            }
        }
        if (missingPosition == -1) {
            missingPosition = if (allPhotosForItem.isNotEmpty()) allPhotosForItem.last().position + 1
            else 0
        }
        return missingPosition
    }

    /**
     * Renumbers the item's photos 0, 1, 2 … in the order returned, saving each one.
     */
    private fun recalculatePositions(orderItemId: Int) {
        val allPhotosForItem = photosDao.getAllByOrderItemId(orderItemId)
        for ((i: Int, photo: Photo) in allPhotosForItem.withIndex()) {
            photo.position = i
            photosDao.update(photo)
        }
    }

    /**
     * Deleted photos do not count. Example: min 10 and max 20 accept 10 to 20 photos, so 21 fails;
     * min 5 and max 0 only need at least 5.
     */
    fun checkIfRequiredNumOfPhotosReached(photos: List<Photo>): Boolean {
        val photosWithoutDeleted = photos.filter { !it.isDeleted }
        if (maxNumberOfPhotos > minNumberOfPhotos) {
            return if (minNumberOfPhotos <= photosWithoutDeleted.size && photosWithoutDeleted.size < maxNumberOfPhotos + 1)
                true else false
        } else {
            return photosWithoutDeleted.size >= minNumberOfPhotos
        }
    }

    fun checkIfRequiredNumOfPhotosReached(): Boolean {
        val orderItemIdDao = orderItemsDao.getActive()?.idDao!!
        return checkIfRequiredNumOfPhotosReached(photosDao.getAllByOrderItemId(orderItemIdDao))
    }

    fun backClicked(clicked: Boolean) {
        backClicked.postValue(clicked)
    }

    fun getActiveOrderItem() {
        orderItem = orderItemsDao.getActive()
    }

    fun getMinNumOfPhotos(): Int {
        return orderItem?.product?.options?.minPhoto ?: 0
    }

    fun getMaxNumOfPhotos(): Int {
        return orderItem?.product?.options?.maxPhoto ?: 0
    }

    /**
     * The cap is the larger of the two limits, so min 10 and max 0 give a cap of 10.
     */
    fun checkIfMaxNumberOfPhotosReached(): Boolean {
        val maxNum: Int = if (maxNumberOfPhotos > minNumberOfPhotos) maxNumberOfPhotos
        else minNumberOfPhotos
        return getNumberOfSelectedPhotos() >= maxNum
    }

    fun updateNumOfSelectedPhotos() {
        // The count comes from the active item in the database, but it is written to the cached
        // orderItem and saved.
        orderItem?.numOfPhotos = getNumberOfSelectedPhotos()
        orderItem?.let { orderItemsDao.update(it) }
    }

    fun getNumberOfSelectedPhotos(): Int {
        val item: OrderItem = orderItemsDao.getActive()!!
        val orderItemIdDao = item.idDao!!
        return photosDao.getNumberOfSelectedPhotos(orderItemIdDao)
    }
}
