/*
 * Wraps a single optional nonce string so it can be passed through Android Parcels.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class Nonce(
        var nonce: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null nonce is written as a null string, and the constructor reads it back as null.
        dest.writeString(nonce)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Nonce> = object : Parcelable.Creator<Nonce> {
            override fun createFromParcel(source: Parcel): Nonce = Nonce(source)
            override fun newArray(size: Int): Array<Nonce?> = arrayOfNulls(size)
        }
    }
}
