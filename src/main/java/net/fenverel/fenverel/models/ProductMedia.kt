/*
 * Carries one media entry for a product and parcels it as an optional id (flag then int), then the
 * media string, then isVideo encoded as 0 or 1.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class ProductMedia(var id: Int?, var media: String?, var isVideo: Boolean = false): Parcelable {
    constructor() : this(null, null, false)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The let block runs only for a non-null id; the elvis branch writes the absent flag 0
            // when id is null.
            id?.let {
                writeInt(1)
                writeInt(it)
            } ?: kotlin.run {
            writeInt(0)
            }
            writeString(media)
            writeInt(if (isVideo) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductMedia> {
        override fun createFromParcel(parcel: Parcel): ProductMedia {
            return ProductMedia(when(parcel.readInt()) {
                0 -> {
                    null
                }
                else -> {
                    parcel.readInt()
                }
            }, parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ProductMedia?> {
            return arrayOfNulls(size)
        }
    }

}
