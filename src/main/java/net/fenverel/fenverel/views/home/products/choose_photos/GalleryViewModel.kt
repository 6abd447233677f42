/*
 * Relays gallery navigation requests to the screen and exposes the active order item's stored
 * photos. openPhotoFolder and openMobileGallery post the chosen folder or flag onto observable
 * events that the fragment watches. getListOfPhotosFromCache throws NullPointerException when no
 * order item is active.
 */
package net.fenverel.fenverel.views.home.products.choose_photos

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.PhotoFolder

@HiltViewModel
class GalleryViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val orderItemsDao: OrderItemsDao,
    private val photosDao: PhotosDao
) : ViewModel() {

    val openPhotoFolder = SingleLiveEvent<PhotoFolder>()
    val openMobileGallery = SingleLiveEvent<Boolean>()
    var numOfSelectedPhotos = 0

    fun openPhotoFolder(photoFolder: PhotoFolder) {
        openPhotoFolder.postValue(photoFolder)
    }

    fun openMobileGallery(isOpen: Boolean) {
        openMobileGallery.postValue(isOpen)
    }

    fun getListOfPhotosFromCache(): LiveData<List<Photo>> {
        val orderItemIdDao = orderItemsDao.getActive()?.idDao!!
        return photosDao.getAllByOrderItemIdFromCache(orderItemIdDao)
    }
}
