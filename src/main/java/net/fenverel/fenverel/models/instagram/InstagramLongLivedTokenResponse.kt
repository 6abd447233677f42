/*
 * Wraps one optional access token string so it can be passed through a Parcel. writeToParcel
 * writes that one string and CREATOR reads it back, so a null token comes back as null after the
 * round trip.
 */
package net.fenverel.fenverel.models.instagram

import android.os.Parcel
import android.os.Parcelable

data class InstagramLongLivedTokenResponse(
    var access_token: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(access_token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstagramLongLivedTokenResponse> =
            object : Parcelable.Creator<InstagramLongLivedTokenResponse> {
                // Reads exactly one string to match the single write in writeToParcel, leaving the
                // parcel position right after this object.
                override fun createFromParcel(parcel: Parcel): InstagramLongLivedTokenResponse {
                    return InstagramLongLivedTokenResponse(
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<InstagramLongLivedTokenResponse?> {
                    return arrayOfNulls<InstagramLongLivedTokenResponse>(size)
                }
            }
    }
}
