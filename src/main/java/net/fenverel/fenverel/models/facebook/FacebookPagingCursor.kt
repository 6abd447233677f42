/*
 * Carries the before, after and next paging strings of a Facebook response through a Parcel. The
 * three strings are written and read in one fixed order, and the order is the only thing that
 * tells them apart.
 */
package net.fenverel.fenverel.models.facebook

import android.os.Parcel
import android.os.Parcelable

data class FacebookPagingCursor(
        var before: String? = null,
        var after: String? = null,
        var next: String? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FacebookPagingCursor> {
        override fun createFromParcel(parcel: Parcel): FacebookPagingCursor {
            return FacebookPagingCursor(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<FacebookPagingCursor?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so these fields need no presence flags.
        dest.writeString(before)
        dest.writeString(after)
        dest.writeString(next)
    }

    override fun describeContents(): Int {
        return 0
    }
}
