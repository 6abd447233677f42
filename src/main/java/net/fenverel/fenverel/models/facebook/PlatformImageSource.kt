/*
 * Holds one image rendition's nullable height, width and source string and carries it through an
 * Android Parcel. Each Int is written as a 1/0 presence flag followed by its value, while the
 * string is written directly.
 */
package net.fenverel.fenverel.models.facebook

import android.os.Parcel
import android.os.Parcelable

data class PlatformImageSource(var height: Int? = null, var width: Int? = null, var source: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (height != null ) {
            dest.writeInt(1)
            dest.writeInt(height!!)
        } else
            dest.writeInt(0)

        if (width != null) {
            dest.writeInt(1)
            dest.writeInt(width!!)
        } else
            dest.writeInt(0)

        dest.writeString(source)

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PlatformImageSource> = object: Parcelable.Creator<PlatformImageSource> {
            override fun createFromParcel(source: Parcel): PlatformImageSource {
                // Kotlin evaluates arguments left to right, so each flag read is followed at once
                // by its value read, with height before width as written.
                return PlatformImageSource(
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<PlatformImageSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
