/*
 * Models one Google Photos media item with its URLs, MIME type, metadata and file name, parcels
 * it, and converts it into the app's Photo model. writeToParcel and the CREATOR share one field
 * order: five strings, a 1/0 flag with metadata only when present, then filename. Changing either
 * side alone misaligns every later read.
 */
package net.fenverel.fenverel.models.google

import android.os.Parcel
import android.os.Parcelable
import net.fenverel.fenverel.models.Photo

/**
 * Model for a Google photos
 */

data class GooglePhoto(var id: String? = null, var description: String? = null, var productUrl: String? = null,
                       var baseUrl: String? = null, var mimeType: String? = null,
                       var mediaMetadata: MediaMetadata? = null, var filename: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(description)
        dest.writeString(productUrl)
        dest.writeString(baseUrl)
        dest.writeString(mimeType)
        // writeString encodes a null string by itself, but the nested metadata needs its own flag
        // so the reader knows whether to call MediaMetadata's creator.
        if (mediaMetadata != null) {
            dest.writeInt(1)
            mediaMetadata!!.writeToParcel(dest, flags)
        } else
            dest.writeInt(0)
        dest.writeString(filename)
    }

    // convert to photo model.
    fun convertToPhoto(): Photo {
        var newPhoto = Photo()
        newPhoto.uri = baseUrl
        newPhoto.originalUri = baseUrl
        val url = baseUrl
        if (url != null)
            newPhoto.assertFileStringUri = url
        // This needs mediaMetadata with height and width. If any of them is null, the !! throws
        // NullPointerException instead of returning a Photo.
        newPhoto.height = mediaMetadata?.height?.toInt()!!
        newPhoto.width = mediaMetadata?.width?.toInt()!!
        newPhoto.source = 4 // Google Photos source
        return newPhoto
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GooglePhoto> = object: Parcelable.Creator<GooglePhoto> {
            override fun createFromParcel(source: Parcel): GooglePhoto {
                var photo = GooglePhoto()
                photo.id = source.readString()
                photo.description = source.readString()
                photo.productUrl = source.readString()
                photo.baseUrl = source.readString()
                photo.mimeType = source.readString()
                photo.mediaMetadata = if (source.readInt() == 0) null else MediaMetadata.CREATOR.createFromParcel(source)
                photo.filename = source.readString()
                return photo
            }

            override fun newArray(size: Int): Array<GooglePhoto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
