/*
 * Holds one Facebook album, flattens it into an Android Parcel and rebuilds it from one, and turns
 * it into the app's PhotoFolder model. The Parcel layout is the id, a 0/1 presence flag followed
 * by the count, the name, and a presence flag followed by the cover photo's own layout.
 */
package net.fenverel.fenverel.models.facebook

import android.os.Parcel
import android.os.Parcelable

import net.fenverel.fenverel.models.PhotoFolder

data class FacebookAlbum(
        var id: String? = null,
        var count: Int? = null,
        var name: String? = null,
        var cover_photo: FacebookPhoto? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FacebookAlbum> {
        override fun createFromParcel(parcel: Parcel): FacebookAlbum {
            // The reads must follow the exact order of writeToParcel, because Parcel values carry
            // no field names.
            return FacebookAlbum(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else FacebookPhoto.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FacebookAlbum?> {
            return arrayOfNulls(size)
        }
    }

    fun convertToPhotoFolder(): PhotoFolder {
        val photoFolder = PhotoFolder()
        photoFolder.folderName = name
        photoFolder.facebookAlbumId = id
        // 2 marks Facebook as the folder's source
        photoFolder.source = 2
        photoFolder.count = count

        // Only the cover photo becomes the folder's photo list, so an album with no cover leaves
        // photos at PhotoFolder's default.
        cover_photo?.let { coverPhoto ->
            photoFolder.photos = arrayListOf(coverPhoto.convertToPhoto())
        }

        return photoFolder
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)

        // The count is nullable, so a 0 or 1 flag comes first and the reader knows whether an Int
        // follows.
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count!!)
        }

        dest.writeString(name)

        if (cover_photo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cover_photo!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
