/*
 * Prepares a picked photo for the active order item, uploads it, and asks the server to generate
 * story pages, reporting outcomes through one-shot live events. uploadPhoto either shrinks,
 * rotates and re-encodes the image at editedPhoto.picturePath into the cache "Yolo" folder, or
 * reuses a JPEG already saved there. It then uploads the file and copies the returned face, url,
 * path and disk into the photo, the shared yoloStoryRequest and the photos table.
 * generateYoloStory sends that same request, so it expects uploadPhoto to have filled coverId and
 * face first. editedPhoto must be assigned before uploadPhoto runs, or the lateinit read throws.
 */
package net.fenverel.fenverel.views.home.products.edit_photo

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.PhotoUtil
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.YoloStoryRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

@HiltViewModel
class EditPhotoViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    val workManager: WorkManager,
    private val photosDao: PhotosDao,
    val orderItemsDao: OrderItemsDao
) : ViewModel() {

    /**
     * Supplies the image file for uploadPhoto, while the photo argument receives the upload
     * metadata.
     */
    lateinit var editedPhoto: Photo
    /**
     * Copied from the active order item during uploadPhoto and stays -1 until then.
     */
    var coverId: Int = -1
    /**
     * Filled only by a successful upload response.
     */
    var originalUploadedImageUrl: String = ""
    /**
     * Shared across calls: uploadPhoto writes coverId and face into it, and generateYoloStory
     * sends it and copies isLatin and face back into the order item.
     */
    var yoloStoryRequest: YoloStoryRequest = YoloStoryRequest()

    val workTagLiveData = SingleLiveEvent<String>()
    /**
     * Posted true when story generation fails or when the picked image cannot be decoded or
     * written.
     */
    val errorMessageLiveData = SingleLiveEvent<Boolean>()
    /**
     * Carries the server's message for any failed upload, whatever the cause.
     */
    val noFaceDetectedLiveEvent = SingleLiveEvent<String>()
    val uploadPhotoLiveEvent = SingleLiveEvent<Photo>()
    val generatedYoloStoryLiveEvent = SingleLiveEvent<ArrayList<Photo>>()

    /**
     * Collects every status the repository flow emits; only SUCCESS and ERROR are handled and all
     * others are ignored.
     */
    fun generateYoloStory() {
        viewModelScope.launch {
            val input: Flow<Result<ArrayList<Photo>>> = apiRepo.generateYoloStory(yoloStoryRequest)
            input.collect { newValue ->
                when (newValue.status) {
                    Result.Status.SUCCESS -> {
                        // With no active order item or null data, nothing is stored, but the event
                        // below is still posted.
                        val orderItem = orderItemsDao.getActive()
                        orderItem?.let { orderItem ->
                            newValue.data?.let { data ->
                                Timber.e("STORIES: ${Gson().toJson(orderItem.yoloStoriesPages)}")

                                // Clearing before addAll replaces the previous pages instead of
                                // appending to them.
                                orderItem.yoloStoriesPages.clear()
                                orderItem.yoloStoriesPages.addAll(data)
                                orderItem.numOfPhotos = -1
                                orderItem.isLatin = yoloStoryRequest.isLatin
                                orderItem.face = yoloStoryRequest.face
                                Timber.e(Gson().toJson(orderItem.yoloStoriesPages))
                                orderItemsDao.update(orderItem)
                            }
                        }

                        // A SUCCESS result without data makes this line throw.
                        generatedYoloStoryLiveEvent.postValue(newValue.data!!)
                    }
                    Result.Status.ERROR -> {
                        Timber.e("NEUSESNO")
                        errorMessageLiveData.postValue(true)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Both fields are set together only when an upload succeeds.
     */
    fun isPhotoUploaded(photo: Photo): Boolean {
        return photo.url != null && photo.path != null
    }

    fun uploadPhoto(photo: Photo, context: Context, noRecognition: Int = 0) {

        // Without an active order item, nothing is prepared or uploaded.
        orderItemsDao.getActive()?.let { orderItem ->

            val folder = File(context.cacheDir, "Yolo")
            if (!folder.exists()) {
                folder.mkdirs()
            }
            photo.folderPath = folder.path
            // The millisecond timestamp doubles as the prepared file's name, so index 123456
            // produces "123456.jpg" in the Yolo folder.
            photo.index = System.currentTimeMillis()
            Timber.e("FILE: ${Gson().toJson("${folder.name} ${folder.path}")}")

            // A non-null picturePath means a fresh pick that must be resized first; otherwise the
            // JPEG named after editedPhoto.index in editedPhoto.folderPath is sent unchanged.
            val multipartFile: Pair<RequestBody, MultipartBody.Part> = if (editedPhoto.picturePath != null) {
                val choosedPhotoUri = editedPhoto.picturePath!!
                val picFile = try {
                    getNewUriForPreparedFile(
                        context, choosedPhotoUri, photo.index!!, folder, orderItem.product!!.type
                    )
                } catch (e: IOException) {
                    Timber.e(e)
                    errorMessageLiveData.postValue(true)
                    // Leaving the let block here means no upload coroutine is started.
                    return@let
                }
                PhotoUtil.createRequestBody(picFile)
            } else {
                val picFile = File(File(editedPhoto.folderPath), "${editedPhoto.index}.jpg")
                PhotoUtil.createRequestBody(picFile)
            }
            // Both coverId and idDao on the order item must be non-null, or the !! checks throw.
            coverId = orderItem.coverId!!

            viewModelScope.launch {
                val input: Flow<Result<Photo>> = apiRepo.uploadImageToYoloStories(
                    multipartFile, photo.uid, orderItem.idDao!!, noRecognition, orderItem.coverId!!
                )
                input.collect { newValue ->
                    when (newValue.status) {
                        Result.Status.SUCCESS -> {
                            // The active order item is read again after the network call instead
                            // of reusing the captured one; if none exists, the photo is left
                            // unchanged and no event is posted.
                            orderItemsDao.getActive()?.let { orderItem ->
                                orderItem.face = newValue.data
                                Timber.e(Gson().toJson(newValue.data))
                                yoloStoryRequest.coverId = orderItem.coverId!!
                                yoloStoryRequest.face = newValue.data
                                photo.url = newValue.data?.url
                                photo.path = newValue.data?.path
                                photo.disk = newValue.data?.disk
                                photo.status = 3
                                // Throws if the response lacks data or its
                                // originalUploadedImageUrl.
                                originalUploadedImageUrl = newValue.data!!.originalUploadedImageUrl!!
                                uploadPhotoLiveEvent.postValue(photo)

                                photosDao.update(photo)
                            }
                        }
                        Result.Status.ERROR -> {
                            noFaceDetectedLiveEvent.postValue(newValue.message!!)
                        }
                        else -> Unit
                    }
                }
            }

        }
    }

    /**
     * Throws when there is no active order item, because idDao is then null.
     */
    fun getListOfPhotosFromCache(): LiveData<List<Photo>> {
        val orderId = orderItemsDao.getActive()?.idDao
        return photosDao.getAllByOrderItemIdFromCache(orderId!!)
    }


    /**
     * Bounds the image to 2500 px on each side, writes it as a quality-75 JPEG named after number
     * into folder, and returns that file. Both bitmaps are recycled afterwards. Decode failures
     * surface as IOException to uploadPhoto's catch.
     */
    private fun getNewUriForPreparedFile(
        context: Context, choosedPhotoUri: String, number: Long, folder: File, productType: Int
    ): File {
        var selectedResolution: Int

        selectedResolution = 2500

        // Reduce image size if need
        val decodedBitmap: Bitmap = decodeSampledBitmapFromResource(
            context, choosedPhotoUri, selectedResolution, selectedResolution
        )
        val bm: Bitmap = PhotoUtil.resize(decodedBitmap, selectedResolution, selectedResolution)


        val outStream: FileOutputStream
        // An existing file with the same name is overwritten.
        outStream = FileOutputStream(File(File(folder.path), "${number}.jpg"))

        bm.compress(Bitmap.CompressFormat.JPEG, 75, outStream)

        // Closing before returning lets the upload read the complete file.
        outStream.close()

        bm.recycle()
        decodedBitmap.recycle()

        return File(File(folder.path), "${number}.jpg")
    }


    /**
     * Decodes the file at path, shrinking it with a whole-number sample size when it exceeds the
     * requested bounds and turning it upright according to its EXIF orientation. Throws
     * IOException when BitmapFactory returns null.
     */
    @Throws(IOException::class)
    fun decodeSampledBitmapFromResource(
        context: Context, path: String, reqWidth: Int, reqHeight: Int
    ): Bitmap {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, only outWidth and outHeight are filled; no pixels are
        // loaded.
        BitmapFactory.decodeFile(path, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        // Orientation is read first so that the size checks below compare the image as displayed.
        val rotate = getOrientation(context, path)

        val imageHeight: Int
        val imageWidth: Int
        // For a 90 or 270 degree tag, the stored dimensions are swapped, so a 4000x3000 file is
        // treated as 3000 wide and 4000 high.
        if (rotate == ExifInterface.ORIENTATION_ROTATE_90 || rotate == ExifInterface.ORIENTATION_ROTATE_270) {
            imageHeight = options.outWidth
            imageWidth = options.outHeight
        } else {
            imageHeight = options.outHeight
            imageWidth = options.outWidth
        }


        // Downscale if the image is larger than the requested size
        var bm: Bitmap
        if (imageWidth > reqWidth || imageHeight > reqHeight) {
            val heightRatio = imageHeight / reqHeight.toFloat()
            val widthRatio = imageWidth / reqWidth.toFloat()
            // The larger ratio sets the sample size, and toInt truncates it: 3000x4000 against
            // 2500 gives ratios 1.2 and 1.6, hence 1, a full-size decode left to PhotoUtil.resize;
            // 6000x4500 gives 2.4, hence 2.
            val sampleSize = if (heightRatio > widthRatio) {
                heightRatio
            } else {
                widthRatio
            }

            val optionszip = BitmapFactory.Options()
            optionszip.inSampleSize = sampleSize.toInt()

            // Decode bitmap with inSampleSize set
            bm = BitmapFactory.decodeFile(path, optionszip)
                ?: throw IOException("Unable to decode image file")

        } else {
            bm = BitmapFactory.decodeFile(path)
                ?: throw IOException("Unable to decode image file")
        }
        // Rotate bitmap if needed
        if (rotate > 0) {
            val matrix = Matrix()

            when(rotate){
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            }

            bm = Bitmap.createBitmap(
                bm, 0, 0, bm.width, bm.height, matrix, true
            )
        }
        return bm
    }

    /**
     * Halves the bounds until a further doubling would drop below the request. For 6000x8000
     * against 2500, the halves are 3000 and 4000; factor 1 passes, 2 fails on 1500, so the result
     * is 2. The result is stored only in the bounds options.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Returns the EXIF orientation tag, ORIENTATION_NORMAL when the tag is missing, and 0 when
     * reading the file throws.
     */
    private fun getOrientation(context: Context, photoUri: String): Int {
        return try {
            val exif = ExifInterface(photoUri)
            val orientation: Int = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )
            orientation
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun getJwt(): String {
        // Falls back to an empty string both when the key is absent and when a null is returned.
        return sp.getString("jwt", "") ?: ""
    }
}
