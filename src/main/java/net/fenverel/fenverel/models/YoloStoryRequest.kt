/*
 * Carries the inputs for a story request: a name, an optional face Photo, a cover id and two
 * boolean choices. It is Parcelable, and the face Photo is written inline behind a presence flag.
 * The Photo's own fields therefore sit in the middle of this parcel.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class YoloStoryRequest(
        var name: String = "",
        var face: Photo? = null,
        var coverId: Int = -1,
        var isLatin: Boolean = true,
        var isFemale: Boolean = true
) : Parcelable {
    /**
     * The field order here must mirror writeToParcel. When the flag is nonzero, Photo.CREATOR
     * reads the Photo's fields directly from this same parcel, so Photo's write and read sides
     * must agree for the later fields to line up.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        when (face) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                face!!.writeToParcel(parcel, flags)
            }
        }
        // coverId defaults to -1 and is written as a plain int, so that value round-trips
        // unchanged.
        parcel.writeInt(coverId)
        parcel.writeInt(if (isLatin) 1 else 0)
        parcel.writeInt(if (isFemale) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoloStoryRequest> {
        override fun createFromParcel(parcel: Parcel): YoloStoryRequest {
            return YoloStoryRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoloStoryRequest?> {
            return arrayOfNulls(size)
        }
    }
}
