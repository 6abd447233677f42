/*
 * Runs as a WorkManager job that fetches one photo by URL, stores it as a JPEG, and uploads that
 * file to an album on the server. Progress lives in the local photo row: status is set to 1 when a
 * run starts, the saved path is kept in newUriForDownloadedFile between attempts, and
 * handleSuccess or the final handleError sets status 3 or 4 and clears that path. The download is
 * written by writeFile into a temporary cache file, then moveFile copies it under a per-index name
 * inside the target folder. Failures retry until ATTEMPT_COUNT is reached.
 */
package net.fenverel.fenverel.workers.photos

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel
import net.fenverel.fenverel.data.api.ApiInterface
import net.fenverel.fenverel.data.local.PhotosDao
import net.fenverel.fenverel.misc.Constants
import net.fenverel.fenverel.misc.PhotoUtil
import okhttp3.ResponseBody
import timber.log.Timber

class DownloadPhotoWorker(
        context: Context,
        workerParams: WorkerParameters,
        private val api: ApiInterface,
        private val photosDao: PhotosDao
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {

        val url = inputData.getString("url")
        // A missing folderPath or uid defaults to an empty string rather than failing the job.
        val folderPath = inputData.getString("folderPath") ?: ""
        val index = inputData.getInt("index", 0)
        val albumId = inputData.getInt("albumId", 0)
        val uid = inputData.getString("uid") ?: ""
        val photoId = inputData.getInt("photoId", 0)
        val productType = inputData.getInt("productType", 0)
        val file = File(folderPath)

        try {
            // The lookup sits inside the try, so a missing photo row is caught below and routed
            // through handleError like any other failure.
            val localPhoto = photosDao.getById(photoId)!!

            localPhoto.status = 1
            photosDao.update(localPhoto)

            // A path kept from an earlier attempt means the download already succeeded, so only
            // the upload is repeated; the position sent to the server is index + 1.
            val newUri = localPhoto.newUriForDownloadedFile
            if (newUri != null) {
                val fileParams = PhotoUtil.createRequestBody(File(newUri))
                val response = api.uploadImageToAlbum(albumId, fileParams.first, fileParams.second, uid, index + 1)

                return if (response.isSuccessful) handleSuccess(photoId, uid)
                else handleError(null, photoId, uid, response.errorBody()?.string())
            }

            // A missing url throws here and is handled as an exception.
            val response = api.download(url!!)

            if (response.isSuccessful) {
                val downloadedFile = response.body()!!
                val newUriForDownloadedFile = getNewUriForDownloadedFile(downloadedFile, index, file, productType)
                // The path is saved before uploading, so if the upload fails and the job retries,
                // the next run takes the branch above and skips the download.
                localPhoto.newUriForDownloadedFile = newUriForDownloadedFile
                photosDao.update(localPhoto)

                // A null path means writeFile hit an IOException; it is reported without a server
                // message.
                if (newUriForDownloadedFile == null) {
                    return handleError(null, photoId, uid, null)
                }

                val fileParams = PhotoUtil.createRequestBody(File(newUriForDownloadedFile))
                val response2 = api.uploadImageToAlbum(albumId, fileParams.first, fileParams.second, uid, index + 1)

                return if (response2.isSuccessful) handleSuccess(photoId, uid)
                else handleError(null, photoId, uid, response2.errorBody()?.string())

            } else {
                return handleError(null, photoId, uid, null)
            }

        } catch (e: Exception) {

            // Exceptions are reported to Crashlytics on every attempt, not only the final one.
            FirebaseCrashlytics.getInstance().recordException(e)

            return handleError(e, photoId, uid, null)
        }
    }

    private fun handleSuccess(photoId: Int, uid: String): Result {

        updatePhotoStatus(photoId, 3)

        return Result.success(
                Data.Builder()
                        .putString("uid", uid)
                        .build()
        )
    }

    private fun handleError(e: Exception?, photoId: Int, uid: String, errorResponse: String?): Result {
        // runAttemptCount starts at 0, so with ATTEMPT_COUNT = 2 runs 0 and 1 retry, and the third
        // failing run sets status 4 and fails. Both outputs keep uid so an observer can match the
        // result to its photo.
        return if (runAttemptCount >= ATTEMPT_COUNT) {
            updatePhotoStatus(photoId, 4)
            Result.failure(
                    Data.Builder()
                            .putString("uid", uid)
                            .putString("result", errorResponse ?: "Default Error")
                            .build()
            )
        } else {
            Result.retry()
        }
    }

    private fun updatePhotoStatus(photoId: Int, status: Int) {
        // Does nothing if the row is gone. Clearing newUriForDownloadedFile means a later job for
        // the same photo downloads again instead of reusing the old file.
        val localPhoto = photosDao.getById(photoId)
        if (localPhoto != null) {

            localPhoto.newUriForDownloadedFile = null
            localPhoto.status = status
            localPhoto.isLoading = false

            photosDao.update(localPhoto)
        }
    }

    @Throws(IOException::class)
    private fun getNewUriForDownloadedFile(file: ResponseBody, index: Int, outputFile: File, productType: Int): String? {
        val downloadedFile = writeFile(file)
        return if (downloadedFile != null) {
            moveFile(downloadedFile, outputFile, index)
            // The returned path is built from cacheDir/Yolo and only the last name segment of
            // outputFile, not from the path moveFile returns. The two point to the same file only
            // when outputFile is a direct subfolder of cacheDir/Yolo.
            File(
                    File(File(applicationContext.cacheDir, "Yolo"), outputFile.name),
                    "${Constants.IDS[index]}.jpg"
            ).absolutePath
        } else {
            null
        }
    }

    /**
     * Write file to system
     * following byte by byte aproach
     *
     * @param body file
     */
    private fun writeFile(body: ResponseBody): File? {
        return try {
            // Each download gets its own millisecond-timestamp name under cacheDir/Yolo/download,
            // and a .nomedia file there keeps the media scanner from indexing these temporary
            // images.
            val newFolder = File(applicationContext.cacheDir, "Yolo/download")
            newFolder.mkdirs()
            val newFile = File(newFolder, "${System.currentTimeMillis()}.jpg")
            newFile.createNewFile()
            val nomedia = File(newFolder, ".nomedia")
            nomedia.createNewFile()
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                val fileReader = ByteArray(4096)
                // contentLength is -1 when the length is unknown; it is used only in the progress
                // log, and the copy loop runs until read returns -1.
                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0
                inputStream = body.byteStream()
                outputStream = FileOutputStream(newFile)
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                    fileSizeDownloaded += read.toLong()
                    Timber.d("file download: $fileSizeDownloaded of $fileSize")
                }
                outputStream.flush()
                return newFile
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
                return null
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            return null
        }

    }

    @Throws(IOException::class)
    private fun moveFile(sourceFile: File, destFile: File, index: Int): String {
        // The name comes from Constants.IDS at index, so index must lie within that array or an
        // exception is thrown; an existing file of that name is overwritten.
        val dest = File(destFile, "${Constants.IDS[index]}.jpg")
        var source: FileChannel? = null
        var destination: FileChannel? = null

        try {
            destination = FileOutputStream(dest).channel
            source = FileInputStream(sourceFile).channel
            // Copies the source channel from position 0 into the destination, then deletes the
            // temporary download; the finally block closes both channels even if the copy throws.
            source!!.transferTo(0, source.size(), destination)
            source.close()
            sourceFile.delete()
        } finally {
            if (source != null) {
                source!!.close()
            }
            if (destination != null) {
                destination!!.close()
            }
        }

        return dest.absolutePath
    }

    private fun decodeSampledBitmapFromResource(imagePath: String, reqWidth: Int, reqHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(imagePath, options)
    }

    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight
                    && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    companion object {

        const val ATTEMPT_COUNT = 2
    }
}
