package net.fenverel.fenverel.models.responses

import android.os.Parcel
import android.os.Parcelable

/// Response from the endpoint
data class CheckEmailResponse(
    var message: String,
    var isEmailTaken: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel!!.writeString(message)
        // The boolean is stored as an int; the reader treats any nonzero value as true.
        parcel.writeInt(if (isEmailTaken) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CheckEmailResponse> {
        // Create the object of type CheckEmailResponse from parcel.
        override fun createFromParcel(parcel: Parcel?): CheckEmailResponse {
            // Fields are read in the order they were written. A null message fails at the non-null
            // assertion.
            return CheckEmailResponse(
                parcel!!.readString()!!,
                parcel.readInt() != 0
            )
        }

        // returns the Array of CheckEmailResponse.
        override fun newArray(size: Int): Array<CheckEmailResponse?> {
            return arrayOfNulls(size)
        }
    }

    // No special objects in the parcel.
    override fun describeContents(): Int {
        return 0
    }
}
