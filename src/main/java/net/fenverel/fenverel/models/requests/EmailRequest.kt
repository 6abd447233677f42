/*
 * Holds up to three email strings and stores them in a Parcel as three nullable strings, which are
 * read back in the same order.
 */
package net.fenverel.fenverel.models.requests

import android.os.Parcel
import android.os.Parcelable

data class EmailRequest(
    /**
     * Email.
     */
    var email: String? = null,

    /**
     * Old email.
     */
    var oldEmail: String? = null,

    /**
     * New email.
     */
    var newEmail: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so these plain strings need no presence marker, unlike the
        // nested objects in the other requests.
        parcel.writeString(email)
        parcel.writeString(oldEmail)
        parcel.writeString(newEmail)
    }

    companion object CREATOR : Parcelable.Creator<EmailRequest> {
        override fun createFromParcel(parcel: Parcel): EmailRequest {
            // The three reads fill email, oldEmail and newEmail in constructor order, matching
            // writeToParcel; swapping either side would mix up the fields.
            return EmailRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmailRequest?> {
            return arrayOfNulls(size)
        }
    }


}
