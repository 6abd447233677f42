/*
 * Pages a user's Google Photos library into a photo picker list. getAccessToken first swaps the
 * sign-in server auth code for an access token. getGooglePhotos then queues one WorkManager job
 * per page, tagged with a fresh UUID that is posted through workTagLiveData so the screen can
 * watch it and report back through onGetDataRunning, onGetDataSuccess or onGetDataError. On
 * success the worker's output names a cached response row, whose media items become Photo objects
 * marked as checked when the active order item already holds a photo with the same originalUri.
 * accessToken and photosRVA must be set before getGooglePhotos runs.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.google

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
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.GooglePhotoResponsesDao
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.PhotoUtil
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.google.GooglePhotoResponse
import net.fenverel.fenverel.views.adapters.recycler.PhotosRVA
import net.fenverel.fenverel.workers.google.GetGooglePhotosWorker
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class GooglePhotosViewModel @Inject
constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    val workManager: WorkManager,
    private val orderItemsDao: OrderItemsDao,
    private val googlePhotoResponsesDao: GooglePhotoResponsesDao,
    private val photosDao: PhotosDao,
) : ViewModel() {
    // Set only by a successful token exchange in getAccessToken; because it is lateinit, reading
    // it earlier throws.
    lateinit var accessToken: String

    // True when the first page gave fewer than 15 photos, which lets getGooglePhotos skip its
    // scroll-position checks for the next request.
    private var isFirstPageLessThan15 = false
    // Set once a cached response has no nextPageToken and never reset here, so every later call to
    // getGooglePhotos returns early.
    private var isLastPage = false

    val errorMessageLiveData = SingleLiveEvent<String>()
    val accessTokenLiveData = SingleLiveEvent<Boolean>()
    val isGooglePhotosEmpty = SingleLiveEvent<Boolean>()
    val isLoadingLiveData = SingleLiveEvent<Boolean>()
    val workTagLiveData = SingleLiveEvent<String>()

    lateinit var photosRVA: PhotosRVA
    // Filled by the screen; only index 0 is read, as the last visible adapter position.
    var lastVisiblePositions = IntArray(3)
    private val lastVisiblePosition: Int
        get() = lastVisiblePositions[0]

    // Every photo loaded across all pages, without flags; refreshAllPhotos rebuilds the adapter
    // from this list.
    private val allPhotos = arrayListOf<Photo>()
    private val allWorkTags = arrayListOf<String>()

    // Cursors already requested, so the same page is not queued twice; the first page uses the
    // empty cursor.
    private val allNextCursors = arrayListOf<String>()
    // Cursor for the next page, taken from the last response's nextPageToken; an empty value means
    // no page has loaded yet.
    private var nextId = ""


    fun getGooglePhotos() {
        /**
         * check if allNextCursors contains nextId, so we don't need to call the api again
         */
        if (allNextCursors.contains(nextId)) {
            return
        }

        if (isLastPage) {
            return
        }

        // After the first page, another page is fetched only when the list has more than 15 items
        // and the user has scrolled into the last 15. Example: with 40 photos, lastVisiblePosition
        // must be above 25.
        if (!isFirstPageLessThan15 && nextId != "") {
            if (photosRVA.photos.size <= 15) {
                return
            }

            if (lastVisiblePosition <= photosRVA.photos.size - 15) {
                return
            }
        }

        val getGooglePhotosRequest = getGooglePhotosUsingWorker()
        workManager.enqueue(getGooglePhotosRequest)
    }

    private fun getGooglePhotosUsingWorker(): OneTimeWorkRequest {
        // generate a random string
        val newWorkerTag = UUID.randomUUID().toString()
        // The cursor is recorded before the job runs, so repeated scroll callbacks in the meantime
        // stop at the contains check.
        allNextCursors.add(nextId)
        allWorkTags.add(newWorkerTag)

        workTagLiveData.postValue(newWorkerTag)

        // Both values are passed as JSON-encoded strings, so the worker receives them in quotes
        // and has to decode them.
        val stringAccessToken = Gson().toJson(accessToken)
        val stringNextId = Gson().toJson(nextId)

        val data = Data.Builder()
            .putString("accessToken", stringAccessToken)
            .putString("nextId", stringNextId)
            .build()

        // The job runs only while a network is connected, and failed attempts retry with
        // exponential backoff starting at 500 ms.
        return OneTimeWorkRequest.Builder(GetGooglePhotosWorker::class.java)
            .setInputData(data)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 500L, TimeUnit.MILLISECONDS)
            .addTag(newWorkerTag)
            .build()
    }

    fun getAccessToken(googleSignInAccount: GoogleSignInAccount) {
        // This assertion throws if the sign-in did not request a server auth code.
        val serverAuthCode = googleSignInAccount.serverAuthCode!!

        viewModelScope.launch {
            val flow = apiRepo.getGoogleAccessToken(
                "YOUR_GOOGLE_CLIENT_ID",
                "",
                "YOUR_GOOGLE_CLIENT_SECRET",
                "authorization_code",
                serverAuthCode
            )
            flow.collect(object : FlowCollector<Result<ResponseBody?>?> {
                override suspend fun emit(value: Result<ResponseBody?>?) {
                    when (value!!.status) {
                        Result.Status.SUCCESS -> try {
                            val responseBody = value.data
                            if (responseBody != null) {
                                // Only access_token is read from the JSON reply;
                                // accessTokenLiveData then tells the screen that paging can start.
                                val jsonObject = JSONObject(responseBody.string())
                                accessToken = jsonObject.getString("access_token")
                                accessTokenLiveData.postValue(true)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            errorMessageLiveData.postValue(e.message.toString())
                        }
                        Result.Status.ERROR -> {
                            // Other statuses, such as loading, fall to the empty branch and are
                            // ignored.
                            val errorMessage = value.message!!
                            errorMessageLiveData.postValue(errorMessage)
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    fun onGetDataSuccess(data: Data) {
        // These are the photos already chosen for the active order item; the !! throws when there
        // is no active item.
        val previousPhotos = photosDao.getAllByOrderItemId(orderItemsDao.getActive()?.idDao!!)
        // This is read before getPhotosFromData, because that call overwrites nextId with the new
        // cursor.
        val isFirstPage = isFirstPage()

        isLoadingLiveData.postValue(false)

        val tempData = getPhotosFromData(data)
        getPhotos(previousPhotos, tempData)

        // A short first page may not fill the screen enough to scroll, so the next page is
        // requested at once; the flag lets that request pass the scroll checks.
        if (isFirstPage && tempData.size < 15) {
            isFirstPageLessThan15 = true
            getGooglePhotos()
        } else {
            isFirstPageLessThan15 = false
        }
    }

    fun onGetDataError() {
        isLoadingLiveData.postValue(false)
        // Removing the current cursor allows the same page to be requested again.
        allNextCursors.remove(nextId)
    }

    fun onGetDataRunning() {
        isLoadingLiveData.postValue(true)
    }

    /**
     * It returns the photos of the cached Google Photos response whose id the Worker has put into [workInfo].
     * @return [ArrayList] of [Photo] converted from the media items of that response.
     */
    private fun getPhotosFromData(workInfo: Data): ArrayList<Photo> {
        val resultId = workInfo.getString("result")

        // The worker's result is the database id of the stored response. An empty result means the
        // library has no photos, so the collected list is cleared and the empty state is posted.
        if (resultId!!.isNotEmpty()) {
            val temp = ArrayList<Photo>()
            val googlePhotoResponse: GooglePhotoResponse? =
                googlePhotoResponsesDao.getById(resultId.toLong())

            // When the token is missing, this marks the last page and nextId keeps the previous
            // cursor.
            if (googlePhotoResponse?.nextPageToken != null) {
                nextId = googlePhotoResponse.nextPageToken!!
            }

            if (googlePhotoResponse?.nextPageToken == null) {
                isLastPage = true
            }

            googlePhotoResponse?.mediaItems?.forEach {
                temp.add(it.convertToPhoto())
            }

            allPhotos.addAll(temp)

            isGooglePhotosEmpty.postValue(false)

            return temp
        } else {
            allPhotos.clear()

            isGooglePhotosEmpty.postValue(true)

            return arrayListOf()
        }
    }

    // The first parameter holds the order item's saved photos, not ids. Each new photo is copied,
    // marked as checked if its originalUri matches one of them, and marked as too small against
    // the active product's options, then added to the end of the adapter.
    private fun getPhotos(
        commaSeparatedPhotoIds: List<Photo>,
        temp: ArrayList<Photo>,
    ) {
        val photos = ArrayList<Photo>()

        temp.forEach { p ->
            val isChecked = commaSeparatedPhotoIds.filter { it.originalUri == p.originalUri }
                .isNotEmpty()

            val isTooSmall = PhotoUtil.checkIfPhotoIsTooSmall(orderItemsDao.getActive()?.product?.options, p)

            photos.add(p.copyPhoto().apply {
                this.isChecked = isChecked
                this.isTooSmall = isTooSmall
            })
        }

        photosRVA.photos.addAll(photos)
        // The inserted range starts where this page begins in allPhotos. Example: 30 photos after
        // adding a 10-photo page gives positions 20 to 29.
        photosRVA.notifyItemRangeInserted(allPhotos.size - photos.size, photos.size)
    }

    // True until a response carrying a nextPageToken has been read.
    fun isFirstPage(): Boolean {
        return nextId == ""
    }

    fun getListOfPhotosFromCache(): LiveData<List<Photo>> {
        // Returns DAO LiveData, so observers see later changes to the active order item's photos.
        return photosDao.getAllByOrderItemIdFromCache(orderItemsDao.getActive()?.idDao!!)
    }

    /**
     * Deletes all cached Google Photos responses from the database.
     */
    fun deleteGooglePhotos() {
        googlePhotoResponsesDao.delete()
    }

    // Works out the checked and too-small flags again for every loaded photo and redraws the whole
    // list. The saved selection is read before the 100 ms pause.
    fun refreshAllPhotos() {
        val previousPhotos = photosDao.getAllByOrderItemId(orderItemsDao.getActive()?.idDao!!)

        viewModelScope.launch {
            delay(100L)

            val temp = allPhotos
            photosRVA.photos.clear()

            val photos = ArrayList<Photo>()

            allPhotos.forEach { p ->
                val isChecked = previousPhotos.filter { it.originalUri == p.originalUri }
                    .isNotEmpty()

                val isTooSmall = PhotoUtil.checkIfPhotoIsTooSmall(orderItemsDao.getActive()?.product?.options, p)

                photos.add(p.copyPhoto().apply {
                    this.isChecked = isChecked
                    this.isTooSmall = isTooSmall
                })
            }

            photosRVA.photos.addAll(photos)
            photosRVA.notifyDataSetChanged()
        }
    }
}
