/*
 * Parcelable holder for a reset-password reply with a nullable message and link.
 */
package net.fenverel.fenverel.models.responses

import android.os.Parcel
import android.os.Parcelable

data class ResetPasswordResponse(
        var message: String?,
        var link: String?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, message then link; changing one
     * order without the other swaps the two values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(link)
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResetPasswordResponse> = object : Parcelable.Creator<ResetPasswordResponse> {
            override fun createFromParcel(parcel: Parcel): ResetPasswordResponse {
                return ResetPasswordResponse(parcel)
            }

            override fun newArray(size: Int): Array<ResetPasswordResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The no-argument form leaves both fields null.
     */
    constructor() : this(null, null)
}
