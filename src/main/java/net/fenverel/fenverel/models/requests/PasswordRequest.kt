/*
 * Carries an old and a new password through a Parcel as two nullable strings, written and read in
 * that order.
 */
package net.fenverel.fenverel.models.requests

import android.os.Parcel
import android.os.Parcelable

data class PasswordRequest(
    var oldPassword: String? = null,
    var password: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldPassword)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PasswordRequest> {
        /**
         * The first string read fills oldPassword and the second fills password, mirroring
         * writeToParcel; either one may be null.
         */
        override fun createFromParcel(parcel: Parcel): PasswordRequest {
            return PasswordRequest(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
