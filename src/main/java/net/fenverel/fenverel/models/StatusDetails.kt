/*
 * Holds a status's color, progress text, rating flag and name, and lets Android pass it between
 * components by writing and reading those four values in one fixed order.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class StatusDetails(var color: String = "",
                         var progress: String = "0%",
                         var ratingAllowed: Boolean = false,
                         var name: String = "") : Parcelable {
    /**
     * Reads the values in the same order writeToParcel writes them, so reordering either side
     * breaks decoding; each !! throws if a string slot comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        dest.writeString(progress)
        // The flag is stored as 1 or 0, and the constructor reads any nonzero value back as true.
        dest.writeInt(if (ratingAllowed) 1 else 0)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StatusDetails> {
        override fun createFromParcel(parcel: Parcel): StatusDetails {
            return StatusDetails(parcel)
        }

        override fun newArray(size: Int): Array<StatusDetails?> {
            return arrayOfNulls(size)
        }
    }
}
