/*
 * Wraps a single nullable token string so it can be passed through a Parcel.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class BraintreeToken(var token: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString and readString carry null themselves, so the one field needs no presence
        // flag.
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BraintreeToken> {
        override fun createFromParcel(parcel: Parcel): BraintreeToken {
            return BraintreeToken(parcel.readString())
        }

        override fun newArray(size: Int): Array<BraintreeToken?> {
            return arrayOfNulls(size)
        }
    }
}
