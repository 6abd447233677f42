/*
 * Carries an error message and an optional map of per-key error strings, and moves them through an
 * Android Parcel. writeToParcel writes the message, then a 0/1 flag for whether the map exists,
 * then the entry count and each key followed by its value. createFromParcel reads these back in
 * exactly that order, so any change to one side must be mirrored in the other.
 */
package net.fenverel.fenverel.models.responses

import android.os.Parcel
import android.os.Parcelable

// error response
class ErrorResponse(
    var message: String?,
    val errors: HashMap<String, String>?
) : Parcelable {

    // Writes the object into the parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // The flag lets the reader tell a null map apart from an empty one, which would otherwise
        // both be written as a zero count.
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            errors.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
    }

    constructor() : this("", null) // default constructor

    companion object CREATOR : Parcelable.Creator<ErrorResponse> {
        // Parcel to object
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            return ErrorResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else HashMap<String, String>().apply {
                    // Entries are stored as read, nulls included
                    @Suppress("UNCHECKED_CAST")
                    val entries = this as HashMap<String?, String?>
                    // For two entries the parcel holds flag 1, count 2, then key, value, key,
                    // value.
                    repeat(parcel.readInt()) {
                        entries.put(parcel.readString(), parcel.readString())
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
