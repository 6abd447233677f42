/*
 * Wraps one optional username string so it can be passed through a Parcel. writeToParcel writes
 * that one string and CREATOR reads it back in the same position.
 */
package net.fenverel.fenverel.models.instagram

import android.os.Parcel
import android.os.Parcelable

data class InstagramUsernameResponse(
    var username: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstagramUsernameResponse> =
            object : Parcelable.Creator<InstagramUsernameResponse> {
                // Reads the single string written by writeToParcel, so a null username comes back
                // as null.
                override fun createFromParcel(parcel: Parcel): InstagramUsernameResponse {
                    return InstagramUsernameResponse(
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<InstagramUsernameResponse?> {
                    return arrayOfNulls<InstagramUsernameResponse>(size)
                }
            }
    }
}
