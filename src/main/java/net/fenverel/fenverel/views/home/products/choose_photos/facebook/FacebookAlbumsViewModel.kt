/*
 * Pages through the user's Facebook albums into a folder adapter. getFacebookAlbums decides
 * whether another page is due and enqueues a network-constrained WorkManager job whose fresh UUID
 * tag is posted on workTagLiveData, so the caller can observe it. The caller then reports the
 * job's state through onGetDataRunning, onGetDataSuccess or onGetDataError. On success, the stored
 * response is loaded by id, the cursor advances and the new folders are appended to the adapter.
 * next, allNextCursors and isLastPage together block repeated and past-the-end requests, and
 * photoFoldersRVA must be set before getFacebookAlbums is called.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.facebook

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.facebook.CallbackManager
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.FacebookAlbumResponsesDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.PhotoFolder
import net.fenverel.fenverel.views.adapters.recycler.PhotoFoldersRVA
import net.fenverel.fenverel.workers.facebook.GetFacebookAlbumsWorker

@HiltViewModel
class FacebookAlbumsViewModel @Inject constructor(
    private val apiRepo: ApiRepo, val sp: SharedPreferences,
    val workManager: WorkManager,
    private val facebookAlbumResponsesDao: FacebookAlbumResponsesDao
) :
    ViewModel() {

    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    lateinit var photoFoldersRVA: PhotoFoldersRVA

    private var allWorkTags = ArrayList<String>()
    /**
     * Cursors that have already been requested; on error, the current one is removed again so it
     * can be retried.
     */
    private var allNextCursors = ArrayList<String>()

    /**
     * Only index 0 is read, through getLastVisiblePosition; the caller fills it in.
     */
    var lastVisiblePositions = IntArray(2)
    private var isLastPage = false

    private val allPhotoFolders = ArrayList<PhotoFolder>()

    /**
     * An empty string means no page has arrived yet, and it is also the cursor sent for the first
     * request.
     */
    private var next: String = ""

    val workTagLiveData = SingleLiveEvent<String>()

    val errorMessageLiveData = SingleLiveEvent<String>()
    val isLoadingLiveData = SingleLiveEvent<Boolean>()
    val isFacebookAlbumsEmpty = SingleLiveEvent<Boolean>()

    fun getFacebookAlbums() {
        if (allNextCursors.contains(next)) return
        if (isLastPage) return

        // With 20 folders loaded, a request goes out only once the last visible position passes 5.
        // With 15 or fewer folders, no page after the first is requested.
        if (next == "" || ((photoFoldersRVA.photoFolders.size > 15) &&
                    (getLastVisiblePosition() > (photoFoldersRVA.photoFolders.size - 15)))
        ) {
            workManager.enqueue(getFacebookAlbumsUsingWorker())
        }
    }

    private fun getFacebookAlbumsUsingWorker(): OneTimeWorkRequest {
        val workTag = UUID.randomUUID().toString()
        // The cursor is recorded before the work runs, so repeated scroll calls do not enqueue the
        // same page twice.
        allNextCursors.add(next)
        allWorkTags.add(workTag)
        workTagLiveData.postValue(workTag)

        return OneTimeWorkRequestBuilder<GetFacebookAlbumsWorker>()
            .setInputData(workDataOf("next" to Gson().toJson(next)))
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 500L, TimeUnit.MILLISECONDS)
            .addTag(workTag)
            .build()
    }

    fun isFirstPage() = (next == "")

    fun onGetDataSuccess(data: Data) {
        isLoadingLiveData.postValue(false)
        getPhotoFolders(getPhotoFoldersFromData(data))
    }

    fun onGetDataError() {
        isLoadingLiveData.postValue(false)
        // Removing the current cursor lets the next getFacebookAlbums call request the same page
        // again.
        allNextCursors.remove(next)
    }

    fun onGetDataRunning() {
        isLoadingLiveData.postValue(true)
    }

    private fun getPhotoFoldersFromData(data: Data): ArrayList<PhotoFolder> {
        val newFacebookAlbumResponse =
            facebookAlbumResponsesDao.getById(data.getString("result")!!.toLong())

        // With no after cursor, next keeps its old value and the page is marked as the last one.
        next = newFacebookAlbumResponse?.paging?.cursors?.after ?: next

        if (newFacebookAlbumResponse?.paging?.cursors?.after == null) isLastPage = true

        val newPhotoFolders = ArrayList<PhotoFolder>()
        newFacebookAlbumResponse?.data?.onEach { facebookAlbum ->
            newPhotoFolders.add(facebookAlbum.convertToPhotoFolder())
        }

        allPhotoFolders.addAll(newPhotoFolders)

        // False is posted even when the page contained no albums.
        isFacebookAlbumsEmpty.postValue(false)

        return newPhotoFolders
    }

    private fun getPhotoFolders(newPhotoFolders: ArrayList<PhotoFolder>) {
        photoFoldersRVA.photoFolders.addAll(newPhotoFolders)
        // The insert start comes from the running total. For example, 25 folders after adding 10
        // gives start 15, which matches the adapter only while both lists grow in step.
        photoFoldersRVA.notifyItemRangeInserted(
            allPhotoFolders.size - newPhotoFolders.size,
            newPhotoFolders.size
        )
    }

    private fun getLastVisiblePosition(): Int = lastVisiblePositions[0]

    fun deleteFacebookAlbums() {
        // Only the stored album responses are cleared; the cursors, flags and folders held in
        // memory stay as they are.
        facebookAlbumResponsesDao.delete()
    }
}
