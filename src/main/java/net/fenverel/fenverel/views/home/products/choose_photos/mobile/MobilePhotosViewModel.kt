/*
 * Loads a list of photo folders into the shared folder adapter, replacing whatever it held, for a
 * screen whose view model also carries the injected repository and preferences.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.mobile

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.models.PhotoFolder
import net.fenverel.fenverel.views.adapters.recycler.PhotoFoldersRVA

@HiltViewModel
class MobilePhotosViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences
) : ViewModel() {

    /**
     * Must be assigned before getImageFolders runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photoFoldersRVA: PhotoFoldersRVA

    fun getImageFolders(photoFolders: ArrayList<PhotoFolder>) {
        photoFoldersRVA.photoFolders.clear()
        photoFoldersRVA.photoFolders.addAll(photoFolders)
        // Reports positions 0 to size minus one as inserted; for three folders these are positions
        // 0, 1 and 2.
        photoFoldersRVA.notifyItemRangeInserted(0, photoFolders.size)
    }

}
