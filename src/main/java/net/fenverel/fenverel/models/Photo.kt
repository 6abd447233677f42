package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * A photo of an order item (album), from the phone (source 1), Facebook (2), Instagram (3) or
 * Google Photos (4). Status: 0 to download, 1 in progress, 2 to upload, 3 uploaded, 4 failed,
 * sent again by source. A new photo starts at 2, a chosen photo to send: one that is not on the
 * phone and has no picturePath yet is downloaded first. The choose-photos Next deletes an item's
 * status-0 photos.
 * A width or height of -1 means the size is unknown. uid names the image on the server.
 * SQLite walks the (model_id, position) index for "where model_id=...", so an item's photos come
 * in position order.
 */
@Entity(tableName = "photos", indices = [Index("model_id", "position")])
data class Photo(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "photo_id")
    var idDao: Int? = null,
    var photoName: String? = null,
    var picturePath: String? = null,
    var pictureSize: Long? = null,
    var assertFileStringUri: String = "",
    var pictureId: Int = -1,
    var date_added: Int = 0,
    var date_modified: Int = 0,
    var isChecked: Boolean? = false,
    var isTooSmall: Boolean? = false,
    var uri: String? = null,
    var originalUri: String? = null,
    var position: Int = 0,
    @ColumnInfo(name = "model_id")
    var orderItemId: Int? = null,
    var height: Int = -1,
    var width: Int = -1,
    var originalHeight: Int = -1,
    var originalWidth: Int = -1,
    var drag: Boolean = false,
    var stableId: Long = 0,
    var isDeleted: Boolean = false,
    var source: Int = 1,
    var status: Int = 2,
    var uid: String = UUID.randomUUID().toString(),
    var isLoading: Boolean? = false,
    var newUriForDownloadedFile: String? = null,
    var orientation: Int = 0,
    var url: String? = null,
    var path: String? = null,
    var disk: String? = null,
    var originalUploadedImageUrl: String? = null,
    var faceUrl: String? = null,
    var folderPath: String? = null,
    var index: Long? = null
) : Parcelable {

    // A photo stored rotated by 90 or 270 degrees is shown with width and height swapped.
    val realWidth: Int
        get() = if (orientation == 90 || orientation == 270) height else width

    val realHeight: Int
        get() = if (orientation == 90 || orientation == 270) width else height

    val realOriginalWidth: Float
        get() = (if (orientation == 90 || orientation == 270) originalHeight else originalWidth).toFloat()

    val realOriginalHeight: Float
        get() = (if (orientation == 90 || orientation == 270) originalWidth else originalHeight).toFloat()

    fun copyPhoto(): Photo = copy()

    fun duplicatePhoto(): Photo = copy(idDao = null, uid = UUID.randomUUID().toString())

    // Nullable numbers and flags are preceded by a 0/1 presence flag; nullable strings carry
    // null themselves. The reads follow the constructor order, as writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (idDao == null) writeInt(0) else {
            writeInt(1)
            writeInt(idDao!!)
        }
        writeString(photoName)
        writeString(picturePath)
        if (pictureSize == null) writeInt(0) else {
            writeInt(1)
            writeLong(pictureSize!!)
        }
        writeString(assertFileStringUri)
        writeInt(pictureId)
        writeInt(date_added)
        writeInt(date_modified)
        if (isChecked == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isChecked!!) 1 else 0)
        }
        if (isTooSmall == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isTooSmall!!) 1 else 0)
        }
        writeString(uri)
        writeString(originalUri)
        writeInt(position)
        if (orderItemId == null) writeInt(0) else {
            writeInt(1)
            writeInt(orderItemId!!)
        }
        writeInt(height)
        writeInt(width)
        writeInt(originalHeight)
        writeInt(originalWidth)
        writeInt(if (drag) 1 else 0)
        writeLong(stableId)
        writeInt(if (isDeleted) 1 else 0)
        writeInt(source)
        writeInt(status)
        writeString(uid)
        if (isLoading == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isLoading!!) 1 else 0)
        }
        writeString(newUriForDownloadedFile)
        writeInt(orientation)
        writeString(url)
        writeString(path)
        writeString(disk)
        writeString(originalUploadedImageUrl)
        writeString(faceUrl)
        writeString(folderPath)
        if (index == null) writeInt(0) else {
            writeInt(1)
            writeLong(index!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(source: Parcel): Photo = Photo(source)
            override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
        }
    }
}
