/*
 * Passes navigation events and the selected-photo count between Facebook photo screens. The two
 * open methods post one-shot events that the fragment reacts to. getListOfPhotosFromCache exposes
 * the active order item's photos as LiveData.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.facebook

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.PhotoFolder

@HiltViewModel
class FacebookViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    val workManager: WorkManager,
    private val orderItemsDao: OrderItemsDao,
    private val photosDao: PhotosDao
) : ViewModel() {
    /*--------- LiveData objects to be observes in Fragment --------*/
    val openFacebookAlbumPhotos = SingleLiveEvent<PhotoFolder>()
    val openFacebookAlbums = SingleLiveEvent<Boolean>()
    /**
     * A plain field, not observable, so readers only see the value at the moment they read it.
     */
    var numOfSelectedPhotos = 0
    /*--------- End --------*/

    fun openFacebookAlbumPhotos(photoFolder: PhotoFolder) {
        openFacebookAlbumPhotos.postValue(photoFolder)
    }
    fun openFacebookAlbums(open: Boolean) {
        openFacebookAlbums.postValue(open)
    }
    fun getListOfPhotosFromCache(): LiveData<List<Photo>> {
        val currentlySelectedOrderItem = orderItemsDao.getActive()
        // The !! throws when no order item is active; otherwise the DAO supplies LiveData that
        // follows that item's photos.
        val currentOrderItemId = currentlySelectedOrderItem?.idDao!!
        return photosDao.getAllByOrderItemIdFromCache(currentOrderItemId)
    }
}
