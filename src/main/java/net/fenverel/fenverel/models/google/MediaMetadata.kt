/*
 * Holds three optional strings of media metadata and lets Android pass them between components
 * through a Parcel. A Parcel is read back in sequence with no field names, so writeToParcel and
 * CREATOR.createFromParcel must both use the order creationTime, width, height.
 */
package net.fenverel.fenverel.models.google

import android.os.Parcel
import android.os.Parcelable

data class MediaMetadata(
    var creationTime: String? = null,
    var width: String? = null,
    var height: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(creationTime)
        writeString(width)
        writeString(height)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaMetadata> = object : Parcelable.Creator<MediaMetadata> {
            override fun createFromParcel(parcel: Parcel): MediaMetadata {
                return MediaMetadata(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MediaMetadata?> {
                return arrayOfNulls<MediaMetadata>(size)
            }
        }
    }
}
