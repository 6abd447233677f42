/*
 * Carries a photo folder's path, name, optional photo list, bucket id, source, optional count and
 * album id across a Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so adding or moving a field means
 * changing both together. Each Photo is written and read through its own writeToParcel and
 * CREATOR.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class PhotoFolder(
    var folderPath: String? = null,
    var folderName: String? = null,
    var photos: ArrayList<Photo>? = ArrayList(),
    var bucket_id: Int = 0,
    var source: Int = 1,
    var count: Int? = null,
    var facebookAlbumId: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoFolder> = Creator()
    }

    class Creator : Parcelable.Creator<PhotoFolder> {
        override fun createFromParcel(parcel: Parcel): PhotoFolder {
            val folderPath = parcel.readString()
            val folderName = parcel.readString()
            // A leading 0 marks a null list, otherwise the size and the photos follow
            val photos: ArrayList<Photo>?
            if (parcel.readInt() == 0) {
                photos = null
            } else {
                val size = parcel.readInt()
                photos = ArrayList(size)
                var i = 0
                while (i != size) {
                    photos.add(Photo.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val bucketId = parcel.readInt()
            val source = parcel.readInt()
            // Count uses the same flag scheme as the list: a count of 5 is written as 1 then 5,
            // and null as a lone 0.
            val count = if (parcel.readInt() == 0) null else parcel.readInt()
            val facebookAlbumId = parcel.readString()
            return PhotoFolder(folderPath, folderName, photos, bucketId, source, count, facebookAlbumId)
        }

        override fun newArray(size: Int): Array<PhotoFolder?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(folderPath)
        out.writeString(folderName)
        val photos = this.photos
        if (photos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size is written only after a flag of 1, matching the reader's second readInt.
            out.writeInt(photos.size)
            for (photo in photos) {
                photo.writeToParcel(out, flags)
            }
        }
        // These non-null ints are written without a flag.
        out.writeInt(bucket_id)
        out.writeInt(source)
        val count = this.count
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        out.writeString(facebookAlbumId)
    }
}
