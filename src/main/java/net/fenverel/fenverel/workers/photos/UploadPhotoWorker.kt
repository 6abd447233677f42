/*
 * Uploads one album photo in the background. doWork marks the stored photo row with status 1, then
 * has getNewUriForPreparedFile decode the image, rotate it to match its EXIF orientation and
 * resize it. The result is written as a JPEG under the cache directory, and PhotoUtil turns that
 * file into request bodies for the album upload. handleSuccess and handleError share
 * updatePhotoStatus and decide the WorkManager Result, including retries.
 */
package net.fenverel.fenverel.workers.photos

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import net.fenverel.fenverel.data.api.ApiInterface
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.Constants
import net.fenverel.fenverel.misc.PhotoUtil
import net.fenverel.fenverel.models.Photo
import timber.log.Timber

class UploadPhotoWorker(
    context: Context,
    params: WorkerParameters,
    private val api: ApiInterface,
    private val photosDao: PhotosDao,
) : CoroutineWorker(context, params) {
    companion object {
        /**
         * handleError compares this with runAttemptCount, which starts at 0. Runs 0 and 1 retry,
         * and run 2 is the last one, giving three runs in all.
         */
        const val ATTEMPT_COUNT = 2
    }

    override suspend fun doWork(): Result {
        // The "url" input is used as the image path to decode. The File built from "folderPath"
        // only supplies the folder name for the output file.
        val folder = inputData.getString("url") ?: ""
        val uri = inputData.getString("folderPath") ?: ""
        val index = inputData.getInt("index", 0)
        val aid = inputData.getInt("albumId", 0)
        val uid = inputData.getString("uid") ?: ""
        val photoId = inputData.getInt("photoId", 0)
        val productType = inputData.getInt("productType", 0)
        val file = File(uri)
        return try {
            // Marks the row before any slow work starts. A missing row is skipped without error.
            photosDao.getById(photoId)?.apply {
                status = 1
                photosDao.update(this)
            }
            val uploadFile = getNewUriForPreparedFile(folder, index, file, productType)
            val (body, descriptionBody) = PhotoUtil.createRequestBody(uploadFile)
            val response =
                api.uploadImageToAlbum(aid, body, descriptionBody, uid, index + 1)
            if (response.isSuccessful) {
                handleSuccess(photoId, uid)
            } else {
                // An HTTP error is treated like an exception, but its body text is kept for the
                // failure output.
                handleError(null, photoId, uid, response.errorBody()?.string())
            }
        } catch (e: Exception) {
            // Any exception, from decoding to the network call, ends up in handleError.
            FirebaseCrashlytics.getInstance().recordException(e)
            handleError(e, photoId, uid, null)
        }
    }

    private fun handleSuccess(photoId: Int, uid: String): Result {
        updatePhotoStatus(photoId, 3)
        val output = workDataOf("uid" to uid)
        return Result.success(output)
    }

    private fun handleError(e: Exception?, photoId: Int, uid: String, errorResponse: String?): Result {
        Timber.e(e)
        // Example: on the third run, runAttemptCount is 2, so the photo gets status 4 and the work
        // fails for good.
        return if (runAttemptCount >= ATTEMPT_COUNT) {
            updatePhotoStatus(photoId, 4)
            val output = workDataOf(
                "uid" to uid,
                "result" to (errorResponse ?: "Default Error")
            )
            Result.failure(output)
        } else {
            Result.retry()
        }
    }

    private fun updatePhotoStatus(photoId: Int, status: Int) {
        photosDao.getById(photoId)?.apply {
            this.status = status
            // Both outcomes clear isLoading. The status value differs: 3 on success and 4 on
            // failure.
            this.isLoading = false
            photosDao.update(this)
        }
    }

    private fun getNewUriForPreparedFile(
        path: String,
        index: Int,
        folder: File,
        productType: Int
    ): File {
        // Target side length in pixels depends on the product type
        var resizeSide = 2500
        // Product types that are not listed keep the 2500 default.
        when (productType) {
            23,
            27 -> {
                resizeSide = 2700
            }
            1,
            2,
            25 -> {
                resizeSide = 1700
            }
            4,
            24 -> {
                resizeSide = 1500
            }
        }
        val bitmap = decodeSampledBitmapFromResource(
            applicationContext,
            path, resizeSide, resizeSide
        )
        // The sampled decode can still be larger than resizeSide, so PhotoUtil.resize fits it to
        // the target box.
        val temp = PhotoUtil.resize(bitmap, resizeSide, resizeSide)

        // The output name comes from Constants.IDS at index. The parent directory must already
        // exist, or FileOutputStream throws into doWork's catch.
        val file = File(
            File(File(applicationContext.cacheDir, "Yolo"), folder.name),
            Constants.IDS[index] + ".jpg"
        )
        val stream = FileOutputStream(file)
        temp.compress(Bitmap.CompressFormat.JPEG, 75, stream)
        stream.close()
        // Both bitmaps are recycled once the JPEG is written, since only the file is returned.
        temp.recycle()
        bitmap.recycle()
        return file
    }

    fun decodeSampledBitmapFromResource(
        context: Context,
        path: String,
        reqWidth: Int, reqHeight: Int,
    ): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize =
            calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        val orientation = getOrientation(context, path)
        var b: Bitmap
        var width: Int
        var height: Int
        // EXIF orientations 6 and 8 are rotated by 90 and 270 degrees
        if (orientation == 6 || orientation == 8) {
            height = options.outWidth
            width = options.outHeight
        } else {
            width = options.outWidth
            height = options.outHeight
        }
        if (width <= reqWidth && height <= reqHeight) {
            b = BitmapFactory.decodeFile(path)
        } else {
            val ratioBitmap = width.toFloat() / reqWidth
            val ratioMax = height.toFloat() / reqHeight
            // The larger ratio decides the sample size. Example: 6000x4000 with a 2500 limit gives
            // ratios 2.4 and 1.6, so 2.4 truncates to an inSampleSize of 2.
            val ratio = ratioMax.coerceAtLeast(ratioBitmap)
            val o2 = BitmapFactory.Options()
            o2.inSampleSize = ratio.toInt()
            b = BitmapFactory.decodeFile(path, o2)
        }
        if (orientation > 0) {
            val matrix = Matrix()
            when(orientation) {
                6 -> matrix.postRotate(90F)
                3 -> matrix.postRotate(180F)
                8 -> matrix.postRotate(270F)
            }
            // Any positive orientation creates a new bitmap. Values other than 3, 6 and 8 leave
            // the matrix as identity.
            b = Bitmap.createBitmap(b, 0, 0, b.width, b.height, matrix, true)
        }
        return b
    }

    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int, reqHeight: Int,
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
            while (halfHeight / inSampleSize >= reqHeight
                && halfWidth / inSampleSize >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    private fun getOrientation(context: Context, photoUri: String): Int {
        return try {
            val ei = ExifInterface(photoUri)
            // Returns ORIENTATION_NORMAL when the tag is missing. If the file can't be read, the
            // catch below returns 0, which skips rotation.
            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
