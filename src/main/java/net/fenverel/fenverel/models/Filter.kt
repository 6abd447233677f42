/*
 * Wraps a list of integer ids and flattens it into a Parcel as a count followed by each value,
 * which the Creator reads back into a new list.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class Filter(var existingIds: ArrayList<Int> = arrayListOf()) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The leading size tells createFromParcel how many ints follow; for example, ids [4, 9]
        // are written as 2, 4, 9.
        out.writeInt(existingIds.size)
        for (id in existingIds) {
            out.writeInt(id)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Filter> = Creator()
    }

    class Creator : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            val size = parcel.readInt()
            val ids = ArrayList<Int>(size)
            for (i in 0 until size) {
                ids.add(parcel.readInt())
            }
            return Filter(ids)
        }

        override fun newArray(size: Int) = arrayOfNulls<Filter>(size)

    }
}
