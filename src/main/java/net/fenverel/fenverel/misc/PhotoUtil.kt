/*
 * Reads image folders and per-folder photo lists from the device media store, measures and
 * classifies photos, configures the crop screen and prepares image files for upload. The folder
 * query yields bucket ids. The bucket queries then use those ids to page through photos, fetch the
 * newest one or count them, filling Photo objects from cursor columns. The crop setup applies
 * shared colours and gestures first and then per-product aspect ratios. For some product types the
 * ratio choice calls the orientation classifier, which reads the width, height and orientation
 * that the paged query stored. The companion functions keep no state between calls, and each query
 * opens its own cursor.
 */
package net.fenverel.fenverel.misc

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat.JPEG
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log

import androidx.core.content.ContextCompat

import com.CodeBoy.MediaFacer.PictureGet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.model.AspectRatio

import java.io.File

import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.Options
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.PhotoFolder
import net.fenverel.fenverel.models.Product

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

/**
 * Has only companion functions, so callers use PhotoUtil.name without creating an instance.
 */
class PhotoUtil {
    companion object {

        /**
         * Lists one PhotoFolder per distinct bucket id across all external images. Rows come
         * sorted by DATE_TAKEN descending, so the first row seen for a bucket sets that folder's
         * path and name, and later rows of that bucket are skipped. Any exception while reading
         * ends the loop but keeps the folders found so far. Each folder is logged before the list
         * is returned.
         */
        @SuppressLint("Recycle")
        fun getPictureFolders(context: Context): ArrayList<PhotoFolder> {
            val pictureFolderList: ArrayList<PhotoFolder> = ArrayList()
            // Bucket ids already turned into folders. contains() on this list makes the duplicate
            // check a linear scan for every row.
            val bucketIdList: ArrayList<Int> = ArrayList()
            val projection =
                arrayOf(
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.DATE_ADDED
                )

            val cursor: Cursor? = context.applicationContext.contentResolver.query(
                PictureGet.externalContentUri, projection, null, null, "LOWER (" + MediaStore.Images.Media.DATE_TAKEN + ") DESC"
            )

            if (cursor != null) {
                try {
                    // The result of moveToFirst is not checked. On an empty cursor the first read
                    // below throws, and the catch returns what was collected, which is nothing.
                    cursor.moveToFirst()
                    do {
                        val pictureFolder = PhotoFolder()

                        val bucketName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                        val bucketPath: String = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                        val bucketId: Int = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID))

                        // Cuts the path just before the last "<bucketName>/":
                        // "/storage/emulated/0/DCIM/Camera/IMG_1.jpg" with bucket "Camera" gives
                        // the folder path "/storage/emulated/0/DCIM/Camera/". A name that is not
                        // in the path, or none, gives the file's own folder.
                        val toBeReplaced: String = "$bucketName/"
                        val cut: Int = bucketPath.lastIndexOf(toBeReplaced)
                        val finalPath: String = if (cut < 0) bucketPath.substringBeforeLast('/')
                            else bucketPath.substring(0, cut) + bucketName
                        if (!bucketIdList.contains(bucketId)) {
                            bucketIdList.add(bucketId)
                            pictureFolder.bucket_id = bucketId

                            // Adds the trailing slash back, so the bucket example above still ends
                            // as "/storage/emulated/0/DCIM/Camera/".
                            pictureFolder.folderPath = "$finalPath/"
                            pictureFolder.folderName = bucketName
                            pictureFolderList.add(pictureFolder)
                        }
                    } while (cursor.moveToNext())
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Closing in finally releases the cursor even when a row throws part way
                    // through.
                    cursor.close()
                }
            }
            for (i in pictureFolderList.indices) {
                Log.d(
                    "picture folders", pictureFolderList[i].folderName + " " +
                            "and path = " + pictureFolderList[i].folderPath
                )
            }
            return pictureFolderList
        }


        /**
         * Returns up to 100 photos of one bucket, newest modified first, for a zero-based page.
         * Page 0 covers rows 1–100, and page 2 skips 200 rows to cover rows 201–300. An empty page
         * or a failing row ends the list early but keeps the rows read before it. Date fields that
         * can't be read become 0 instead of dropping the photo.
         */
        fun getAllPictureContentByBucket_id(context: Context, bucket_id: Int, page: Int = 0): ArrayList<Photo> {
            val pictureContentList: ArrayList<Photo> = ArrayList()

            val projection =
                arrayOf(
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media.ORIENTATION
                )

            // From API 26 the limit and offset go through the query-argument Bundle keys. Older
            // versions have no such keys, so LIMIT and OFFSET are carried inside the sort order
            // string instead.
            val cursor: Cursor? = if (Build.VERSION.SDK_INT >= 26) {

                val queryArgs = Bundle()
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 100)
                queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, page * 100)
                // Here the bucket id is written into the selection as a quoted literal, while the
                // older branch passes it as a bound "?" argument.
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.Images.Media.BUCKET_ID + "=" + "'" + bucket_id + "'")
                // Both the sort-column key and an SQL sort order are given, and both order by
                // DATE_MODIFIED descending.
                queryArgs.putString(ContentResolver.QUERY_ARG_SORT_COLUMNS, MediaStore.Images.Media.DATE_MODIFIED)
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.Images.Media.DATE_MODIFIED + " DESC")
                context.applicationContext.contentResolver.query(PictureGet.externalContentUri, projection, queryArgs, null)

            }
            else {
                val selection = MediaStore.Images.Media.BUCKET_ID + " = ? "
                val selectionArgs = arrayOf(bucket_id.toString())
                val sortOrder =
                    "LOWER (" + MediaStore.Images.Media.DATE_MODIFIED + ") DESC LIMIT 100 OFFSET ${100 * page}"


                context.applicationContext.contentResolver.query(
                    PictureGet.externalContentUri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )

            }

            if (cursor != null) {
                try {
                    cursor.moveToFirst()
                    do {
                        val pictureContent = Photo()

                        val photoName =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME))

                        val bucketPath =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                        val pictureSize: Long =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE))
                        val pictureId: Int =
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
                        // The content Uri is built from the row id. For example, id 42 gives the
                        // external images Uri with "/42" appended. It is stored as both uri and
                        // assertFileStringUri, while picturePath keeps the file path from DATA.
                        val pictureUri = Uri.withAppendedPath(
                            PictureGet.externalContentUri,
                            pictureId.toString()
                        )
                        val pictureHeight: Int =
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT))
                        val pictureWidth: Int =
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH))
                        // ORIENTATION is the stored rotation in degrees, which getPhotoOrientation
                        // later reads to swap sides for 90 and 270.
                        val orientation: Int =
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION))

                        pictureContent.photoName = photoName
                        pictureContent.picturePath = bucketPath
                        pictureContent.pictureSize = pictureSize
                        pictureContent.pictureId = pictureId
                        pictureContent.assertFileStringUri = pictureUri.toString()
                        pictureContent.uri = pictureUri.toString()
                        pictureContent.height = pictureHeight
                        pictureContent.width = pictureWidth
                        pictureContent.orientation = orientation

                        // Each date read has its own try, so a missing or unreadable date only
                        // sets 0 and the photo is still added.
                        try {
                            pictureContent.date_added =
                                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            pictureContent.date_added = 0
                        }
                        try {
                            pictureContent.date_modified =
                                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            pictureContent.date_modified = 0
                        }
                        pictureContentList.add(pictureContent)
                    } while (cursor.moveToNext())

                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cursor.close()
                }
            }
            return pictureContentList
        }


        /**
         * Returns a list with at most one photo: the most recently modified image in the bucket.
         * Unlike the paged query, it fills neither uri nor orientation, so those keep Photo's
         * defaults. For an empty bucket the first read throws and is caught, which gives an empty
         * list.
         */
        fun getLastPictureContentByBucket_id(context: Context, bucket_id: Int): ArrayList<Photo> {
            val pictureContentList: ArrayList<Photo> = ArrayList()

            val projection =
                arrayOf(
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT
                )

            val cursor: Cursor? = if (Build.VERSION.SDK_INT >= 26) {

                val queryArgs = Bundle()
                // Limit 1 because only the first row is read. The older branch sets no limit but
                // still reads only the first row.
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1)

                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.Images.Media.BUCKET_ID + "=" + "'" + bucket_id + "'")
                queryArgs.putString(ContentResolver.QUERY_ARG_SORT_COLUMNS, MediaStore.Images.Media.DATE_MODIFIED)
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.Images.Media.DATE_MODIFIED + " DESC")


                context.applicationContext.contentResolver.query(
                    PictureGet.externalContentUri, projection, queryArgs, null
                )
            }
            else {

                val selection = MediaStore.Images.Media.BUCKET_ID + " = ?"
                val selectionArgs = arrayOf(bucket_id.toString())
                val sortOrder =
                    "LOWER (" + MediaStore.Images.Media.DATE_MODIFIED + ") DESC"
                context.applicationContext.contentResolver.query(
                    PictureGet.externalContentUri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )
            }
            if (cursor != null) {
                try {
                    // No loop follows: only the row under the cursor after moveToFirst becomes a
                    // Photo.
                    cursor.moveToFirst()
                    val pictureContent = Photo()

                    val photoName =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME))

                    val bucketPath =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                    val pictureSize: Long =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE))
                    val pictureId: Int =
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
                    val pictureUri = Uri.withAppendedPath(
                        PictureGet.externalContentUri,
                        pictureId.toString()
                    )
                    val pictureHeight: Int =
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT))
                    val pictureWidth: Int =
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH))

                    pictureContent.photoName = photoName
                    pictureContent.picturePath = bucketPath
                    pictureContent.pictureSize = pictureSize
                    pictureContent.pictureId = pictureId
                    pictureContent.assertFileStringUri = pictureUri.toString()
                    pictureContent.height = pictureHeight
                    pictureContent.width = pictureWidth

                    try {
                        pictureContent.date_added =
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        pictureContent.date_added = 0
                    }
                    try {
                        pictureContent.date_modified =
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        pictureContent.date_modified = 0
                    }
                    pictureContentList.add(pictureContent)

                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cursor.close()
                }
            }
            return pictureContentList
        }


        /**
         * Counts the bucket's images as the row count of a full query; the projection and sort
         * order don't change the count. A null cursor or a failure leaves 0.
         */
        fun getNumberOfPhotosInFolderByBucket_id(context: Context, bucket_id: Int): Int {
            val projection =
                arrayOf(
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATE_MODIFIED
                )
            val selection = MediaStore.Images.Media.BUCKET_ID + " = ? "
            val selectionArgs = arrayOf(bucket_id.toString())
            val sortOrder = "LOWER (" + MediaStore.Images.Media.DATE_TAKEN + ") DESC"
            val cursor = context.applicationContext.contentResolver.query(
                PictureGet.externalContentUri, projection, selection, selectionArgs, sortOrder
            )
            var photoNumber: Int = 0
            if (cursor != null) {
                try {

                    // count gives the number of rows without reading any of them.
                    photoNumber = cursor.count
                    cursor.close()

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            return photoNumber
        }

        /**
         * Returns the pixel width of the image at the given path. inJustDecodeBounds makes
         * BitmapFactory read only the header and fill outWidth without allocating pixels. If the
         * data can't be decoded, outWidth is -1. The string goes through File and a file Uri, so
         * it must be a file-system path, not a content Uri string.
         */
        fun getPhotoWidth(context: Context, uri: String): Int {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            val pictureFile = File(uri)
            val photoUri = Uri.fromFile(pictureFile)
            val stream =
                context.applicationContext.contentResolver.openInputStream(photoUri)
            // use closes the stream after decoding, also when decoding throws.
            stream.use { BitmapFactory.decodeStream(it, null, options) }
            return options.outWidth
        }

        /**
         * Same header-only decode as getPhotoWidth, returning outHeight instead, which is -1 when
         * the data can't be decoded.
         */
        fun getPhotoHeight(context: Context, uri: String): Int {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            val pictureFile = File(uri)
            val photoUri = Uri.fromFile(pictureFile)
            val stream =
                context.applicationContext.contentResolver.openInputStream(photoUri)
            stream.use { BitmapFactory.decodeStream(it, null, options) }
            return options.outHeight
        }

        /**
         * Builds a UCrop request from source to destination with JPEG output at quality 90, the
         * app's colours and toolbar title, and aspect ratios chosen from the product and photo.
         * The caller still has to start the returned UCrop.
         */
        fun startCrop(context: Context, product: Product, photo: Photo, sourceUri: Uri, destinationUri: Uri): UCrop {
            val options = UCrop.Options()
            options.setCompressionFormat(JPEG)
            options.setCompressionQuality(90)

            options.setToolbarColor(ContextCompat.getColor(context, R.color.color_white_2))
            options.setToolbarTitle(context.getString(R.string.edit_photo_title))
            options.setActiveControlsWidgetColor(ContextCompat.getColor(context, R.color.color_pink_1))
            options.setLogoColor(ContextCompat.getColor(context, R.color.color_white_2))
            options.setRootViewBackgroundColor(ContextCompat.getColor(context, R.color.color_white_2))

            // Gestures for the first tab are given as the raw value 1, and the other two tabs get
            // NONE.
            options.setAllowedGestures(1, UCropActivity.NONE, UCropActivity.NONE)
            // Fixed-ratio cropping is the default. Product types 37 and 39 may turn free-style
            // back on in setAspectRatioOptions, and since that runs afterwards, its setting wins.
            options.setFreeStyleCropEnabled(false)
            options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.color_pink_1))
            options.setStatusBarColor(ContextCompat.getColor(context, R.color.color_white_2))
            options.setDimmedLayerColor(ContextCompat.getColor(context, R.color.color_black_1_transparent_50))

            // Must come after the shared settings, because some product types override the
            // free-style crop and bottom-control settings made above.
            setAspectRatioOptions(product, photo, options)

            return UCrop.of(sourceUri, destinationUri).withOptions(options)
        }


        /**
         * Picks UCrop's aspect ratio list from product.type and the photo. The first argument to
         * options.setAspectRatioOptions is the index of the ratio shown as selected, and the
         * ratios follow in tab order. Types not matched below get a single 1:1.
         */
        private fun setAspectRatioOptions(product: Product, photo: Photo, options: UCrop.Options) {

            val type = product.type
            when (type) {
                1, 25 -> {
                    // Maps the classifier's result to the index of the matching ratio below. 0
                    // (wider) selects "4:3" at index 0, 1 (taller or unknown) selects "3:4" at
                    // index 2, and 2 (near square) selects "1:1" at index 1.
                    val ratio: Int = getPhotoOrientation(photo)
                    val orientation: Int = when (ratio) {
                        0 -> {
                            0
                        }
                        1 -> {
                            2
                        }
                        2 -> {
                            1
                        }
                        else -> {
                            0
                        }
                    }
                    options.setAspectRatioOptions(
                        orientation, AspectRatio("4:3", 4f, 3f), AspectRatio("1:1", 1f, 1f), AspectRatio("3:4", 3f, 4f)
                    )
                }
                3 -> {
                    //Getting the locked ratio
                    val userSetValueWidth: Float = (product.options?.imageAspect?.split(":")?.get(0) ?: "1").toFloat()
                    val userSetValueHeight: Float = (product.options?.imageAspect?.split(":")?.get(1) ?: "1").toFloat()
                    when {
                        userSetValueWidth == 1f && userSetValueHeight == 1f -> {
                            options.setAspectRatioOptions(0, AspectRatio("1:1", 1f, 1f))
                        }
                        else -> {
                            // The label marks a fractional side: "0.75:1" is labelled "Vertical",
                            // "1:0.5" is labelled "Horizontal", and "4:3" gets an empty label.
                            val stringRatio = when {
                                userSetValueWidth < 1 -> "Vertical"
                                userSetValueHeight < 1 -> "Horizontal"
                                else -> ""
                            }
                            options.setAspectRatioOptions(0, AspectRatio(stringRatio, userSetValueWidth, userSetValueHeight))
                        }
                    }
                }
                in 6..12 -> {
                    // With aspect "2:3", the first pair is 2 by 3 labelled "2:3" and the second is
                    // its reverse, 3 by 2 labelled "3:2", whichever way the photo faces. Labels
                    // use toInt, so "1.5:1" is shown as "1:1".
                    val userSetValueWidth: Float = (product.options?.imageAspect?.split(":")?.get(0) ?: "1").toFloat()
                    val userSetValueHeight: Float = (product.options?.imageAspect?.split(":")?.get(1) ?: "1").toFloat()
                    //  photo is portrait so the ratio values are switched
                    val newUserSetValueWidth: Float
                    val newUserSetValueHeight: Float
                    when {
                        photo.width < photo.height -> {
                            newUserSetValueWidth = (product.options?.imageAspect?.split(":")?.get(1) ?: "1").toFloat()
                            newUserSetValueHeight = (product.options?.imageAspect?.split(":")?.get(0) ?: "1").toFloat()
                        }
                        else -> {
                            newUserSetValueWidth = userSetValueHeight
                            newUserSetValueHeight = userSetValueWidth
                        }
                    }
                    val userSetValueString = "${userSetValueWidth.toInt()}:${userSetValueHeight.toInt()}"
                    val newUserSetValueString = "${newUserSetValueWidth.toInt()}:${newUserSetValueHeight.toInt()}"

                    //  creating ratio option for Vertical images
                    when (type) {
                        // These types offer both pairs. A portrait photo preselects the reversed
                        // pair at index 1, any other photo the stored pair at index 0. The rest of
                        // 6..12 offer only the stored pair.
                        8, 9, 11 -> {
                            options.setAspectRatioOptions(
                                if (photo.width < photo.height) 1 else 0,
                                AspectRatio(userSetValueString, userSetValueWidth, userSetValueHeight),
                                AspectRatio(newUserSetValueString, newUserSetValueWidth, newUserSetValueHeight)
                            )
                        }
                        else -> {
                            options.setAspectRatioOptions(0, AspectRatio(userSetValueString, userSetValueWidth, userSetValueHeight))
                        }
                    }
                }
                23, 27 -> {
                    // The ratio depends on the photo's slot, and position is compared plus one. A
                    // photo at position 20 matches 21 and gets 1:1, while one at position 0 gets
                    // the ratio labelled "4:3". The bottom controls bar is hidden for these types.
                    val userSetValues = arrayOf(
                        21, 41, 61, 81,
                        22, 42, 62, 82,
                        23, 43, 63, 83,
                        24, 44, 64, 84,
                        25, 45, 65, 85,
                        26, 46, 66, 86
                    )
                    options.setHideBottomControls(true)
                    if (userSetValues.contains(photo.position + 1)) {
                        options.setAspectRatioOptions(0, AspectRatio("1:1", 1f, 1f))
                    }
                    else {
                        options.setAspectRatioOptions(0, AspectRatio("4:3", 27.17f, 18.9f))
                    }
                }
                37, 39 -> {
                    val userSetValues = arrayOf(
                        21, 41, 61, 81,
                        22, 42, 62, 82,
                        23, 43, 63, 83,
                        24, 44, 64, 84,
                        25, 45, 65, 85,
                        26, 46, 66, 86
                    )
                    // Slots in the same set as types 23 and 27 get a fixed 1:1. Other slots get
                    // free-style crop, with "Original" preselected at index 0.
                    if (userSetValues.contains(photo.position + 1)) {
                        options.setFreeStyleCropEnabled(false)
                        options.setAspectRatioOptions(0, AspectRatio("1:1", 1f, 1f))
                    }
                    else {
                        options.setFreeStyleCropEnabled(true)
                        // If the photo has an originalUri that differs from its current uri,
                        // "Original" uses realOriginalWidth and realOriginalHeight; otherwise it
                        // uses realWidth and realHeight.
                        when (photo.originalUri != null && photo.originalUri != photo.uri) {
                            true -> {
                                options.setAspectRatioOptions(
                                    0,
                                    AspectRatio("Original", photo.realOriginalWidth, photo.realOriginalHeight),
                                    AspectRatio("4:3", 27.17f, 18.9f),
                                    AspectRatio("1:1", 1f, 1f)
                                )
                            }
                            else -> {
                                options.setAspectRatioOptions(
                                    0,
                                    AspectRatio("Original", photo.realWidth.toFloat(), photo.realHeight.toFloat()),
                                    AspectRatio("4:3", 27.17f, 18.9f),
                                    AspectRatio("1:1", 1f, 1f)
                                )
                            }
                        }
                    }
                }
                // A single ratio labelled "4:3" built from 23 by 20, with the bottom controls
                // hidden.
                31 -> {
                    options.setHideBottomControls(true)
                    options.setAspectRatioOptions(0, AspectRatio("4:3", 23f, 20f))
                }
                35 -> {
                    // Compared as position plus one: positions 0 to 2 (values 1–3) get 3:4, and
                    // position 3 (value 4) gets 1:1.
                    val userSetValues = arrayOf(1, 2, 3, 19, 20, 21, 37, 38, 39, 48, 49, 50)
                    when (userSetValues.contains(photo.position + 1)) {
                        true -> options.setAspectRatioOptions(0, AspectRatio("3:4", 3f, 4f))
                        else -> options.setAspectRatioOptions(0, AspectRatio("1:1", 1f, 1f))
                    }
                }
                46 -> {
                    // Same rule as type 35 with every slot value one higher: position 1 (value 2)
                    // gets 3:4, and position 0 gets 1:1.
                    val userSetValues = arrayOf(2, 3, 4, 20, 21, 22, 38, 39, 40, 49, 50, 51)
                    when (userSetValues.contains(photo.position + 1)) {
                        true -> options.setAspectRatioOptions(0, AspectRatio("3:4", 3f, 4f))
                        else -> options.setAspectRatioOptions(0, AspectRatio("1:1", 1f, 1f))
                    }
                }
                // Types 42 to 45 each lock a single ratio: 1:1 for 42 and 43, 3:4 for 44 and 6:7
                // for 45.
                43, 42 -> {
                    options.setAspectRatioOptions(0, AspectRatio("1:1", 1f, 1f))
                }
                44 -> {
                    options.setAspectRatioOptions(0, AspectRatio("3:4", 3f, 4f))
                }
                45 -> {
                    options.setAspectRatioOptions(0, AspectRatio("6:7", 6f, 7f))
                }
                else -> {
                    //Default to the locked ratio of 1:1
                    options.setAspectRatioOptions(0, AspectRatio("1:1", 1f, 1f))
                }
            }
        }

        /**
         * Detect an image's orientation doing some maths with its width and height
         * @param photo a Photo object that belongs to image to be processed.
         * @return 2 when the image is close to square, 1 when it is taller than wide or its size is unknown,
         * 0 when it is wider than tall.
         */
        fun getPhotoOrientation(photo: Photo): Int {
            // Lower edge of the square band; the upper edge, 1.1, is written inline below.
            val CLOSE_TO_SQUARE_VALUE: Double = 0.9
            var orientationReference: Int = 1
            if (photo.width != -1 && photo.height != -1) {
                val ratio: Double = when {
                    // For a photo stored rotated by 90 or 270, the displayed sides are swapped,
                    // so the stored height is divided by the stored width.
                    photo.orientation == 90 || photo.orientation == 270 -> {
                        when {
                            photo.width > photo.height -> photo.height.toDouble() / photo.width
                            else -> photo.height.toDouble() / photo.width
                        }
                    }
                    else -> {
                        photo.width.toDouble() / photo.height
                    }
                }
                // Logs the ratio and sides at error level through Timber.
                Timber.e("Aspect: $ratio")
                Timber.e("${photo.width} | ${photo.height}")
                // Worked numbers: 1200×1000 gives 1.2, which is 0. 1000×1050 gives about 0.952,
                // which is 2. 900×1600 gives 0.5625, which is 1. A stored 1600×900 at orientation
                // 90 gives 900/1600 = 0.5625, which is 1.
                orientationReference = when {
                    CLOSE_TO_SQUARE_VALUE <= ratio && ratio <= 1.1 -> {
                        //square
                        2
                    }
                    ratio < CLOSE_TO_SQUARE_VALUE -> {
                        //portrait
                        1
                    }
                    else -> 0
                }
            }
            return orientationReference
        }

        /**
         * True when either side is below options.minSize. With null options or a null minSize the
         * threshold is 0. Example: minSize 800 with a 1200×600 photo returns true on the height
         * check.
         */
        fun checkIfPhotoIsTooSmall(options: Options?, photo: Photo): Boolean {
            photo.apply {
                if (width < (options?.minSize ?: 0)) return true
                if (height < (options?.minSize ?: 0)) return true
                return false
            }
        }

        /**
         * Returns a plain "image" text body, paired with a multipart part whose form field is
         * "image" and whose filename is the file's own name. Both bodies are made without a media
         * type.
         */
        fun createRequestBody(file: File): Pair<RequestBody, MultipartBody.Part> {
            val requestFile = file.asRequestBody()
            val fileName = "image"
            val imageTypeBody = fileName.toRequestBody()
            return Pair(
                imageTypeBody, MultipartBody.Part.createFormData(fileName, file.name, requestFile)
            )
        }

        /**
         * Scales the bitmap to fit within maxWidth x maxHeight while keeping its aspect ratio.
         */
        fun resize(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
            var image = image
            // With limits 1000×1000, a 4000×3000 bitmap has ratio 1.33, above ratioMax 1, so
            // height becomes 1000/1.33 = 750, giving 1000×750. A 3000×4000 bitmap has ratio 0.75,
            // below 1, so width becomes 750, giving 750×1000. Smaller bitmaps are scaled up to the
            // same bounds, and non-positive limits return the input unchanged.
            if (maxHeight > 0 && maxWidth > 0) {
                val width = image.width
                val height = image.height
                try {
                    val ratioBitmap = width.toFloat() / height.toFloat()
                    val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()
                    var finalWidth = maxWidth
                    var finalHeight = maxHeight
                    if (ratioMax > ratioBitmap) {
                        finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
                    }
                    else {
                        finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
                    }
                    image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
                } catch (e: Exception) {
                    // A failure is recorded to Crashlytics and then rethrown, so callers still
                    // receive the exception.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                    throw e
                }
            }
            return image
        }

    }
}
