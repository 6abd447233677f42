/*
 * Holds an access token with its type and an optional expires_in count, and carries them through
 * Android Parcels.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class Jwt(
        var access_token: String? = null,
        var token_type: String? = null,
        var expires_in: Int? = null
) : Parcelable {
    /**
     * Reads must follow the order of writeToParcel: token, then type, then the flag and the
     * expiry.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(access_token)
        dest.writeString(token_type)
        // The expiry is sent as a presence flag before the value, so a null writes only 0 and the
        // constructor skips the second read.
        if (expires_in == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(expires_in!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Jwt> = object : Parcelable.Creator<Jwt> {
            override fun createFromParcel(source: Parcel): Jwt = Jwt(source)
            override fun newArray(size: Int): Array<Jwt?> = arrayOfNulls(size)
        }
    }
}
