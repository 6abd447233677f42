/*
 * Rebuilds the photo picker list for the active order item. refreshPhotos reads the photos already
 * attached to that item, then in a coroutine refills the adapter with each photo from allPhotos,
 * setting its checked and too-small flags, and posts false to the loading event. photosRVA is
 * lateinit, so it must be assigned before refreshPhotos runs, and allPhotos must be non-null for
 * anything to change. getListOfPhotosFromCache watches the same active item's photos as LiveData.
 */
package net.fenverel.fenverel.views.home.products.choose_photos

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.PhotoUtil
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.views.adapters.recycler.PhotosRVA

@HiltViewModel
class PhotoFolderViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val orderItemsDao: OrderItemsDao,
    private val photosDao: PhotosDao
) : ViewModel() {

    lateinit var photosRVA: PhotosRVA

    var allPhotos: ArrayList<Photo>? = null

    val isLoadingLiveData = SingleLiveEvent<Boolean>()

    fun refreshPhotos() {
        // The selected photos are read once, before the coroutine starts; a null active item or a
        // null idDao throws here through !!.
        val selectedPhotos = photosDao.getAllByOrderItemId(orderItemsDao.getActive()?.idDao!!)

        viewModelScope.launch {
            // The list update runs 100 ms later on viewModelScope, so it is cancelled if the
            // ViewModel is cleared first.
            delay(100L)

            // When allPhotos is null, the adapter keeps its old contents and isLoading(false) is
            // never posted.
            allPhotos?.let { allPhotos ->

                photosRVA.photos.clear()

                // Rebuild the list, marking photos already selected for the active order item
                val newPhotos = ArrayList<Photo>()
                // A photo counts as checked when any selected photo matches it by path or by id,
                // so a matching id alone is enough even if the paths differ.
                allPhotos.onEach { photo ->
                    val checked = selectedPhotos.filter { selectedPhoto ->
                        (selectedPhoto.picturePath == photo.picturePath) || (selectedPhoto.pictureId == photo.pictureId)
                    }.isNotEmpty()

                    // The active order item is looked up again for every photo; its product
                    // options decide the too-small flag.
                    val tooSmall = PhotoUtil.checkIfPhotoIsTooSmall(orderItemsDao.getActive()?.product?.options, photo)
                    val newPhoto = photo.copyPhoto().apply {
                        status = 2
                        this.isChecked = checked
                        this.isTooSmall = tooSmall
                    }
                    newPhotos.add(newPhoto)
                }

                photosRVA.photos.addAll(newPhotos)
                // A full refresh is signalled because the adapter list was cleared and then
                // refilled.
                photosRVA.notifyDataSetChanged()

                isLoading(false)
            }
        }
    }

    fun getListOfPhotosFromCache(): LiveData<List<Photo>> =
        photosDao.getAllByOrderItemIdFromCache(orderItemsDao.getActive()?.idDao!!)

    /**
     * postValue lets this be called from a background thread.
     */
    fun isLoading(status: Boolean) = isLoadingLiveData.postValue(status)

}
