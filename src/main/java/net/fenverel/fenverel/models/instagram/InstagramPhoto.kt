/*
 * Carries one Instagram media item as four optional strings, parcels them in declaration order,
 * and maps the item to the app's Photo model. writeToParcel and createFromParcel must keep the
 * same field order. convertToPhoto carries over only media_url, so id, caption and media_type are
 * dropped.
 */
package net.fenverel.fenverel.models.instagram

import android.os.Parcel
import android.os.Parcelable

import net.fenverel.fenverel.models.Photo

data class InstagramPhoto(
    var id: String? = null,
    var caption: String? = null,
    var media_type: String? = null,
    var media_url: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(caption)
        writeString(media_type)
        writeString(media_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a fresh Photo whose uri and originalUri both get media_url, so both are null when
     * media_url is null.
     */
    fun convertToPhoto(): Photo {
        var photo = Photo()
        photo.uri = media_url
        photo.originalUri = media_url
        // assertFileStringUri is set only for a non-null URL, so a null media_url leaves it at
        // Photo's own initial value.
        media_url?.let {
            photo.assertFileStringUri = it
        }
        // Instagram source
        photo.source = 3

        return photo
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstagramPhoto> = object : Parcelable.Creator<InstagramPhoto> {
            override fun createFromParcel(parcel: Parcel): InstagramPhoto {
                return InstagramPhoto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<InstagramPhoto?> {
                return arrayOfNulls<InstagramPhoto>(size)
            }
        }
    }
}
