/*
 * Carries optional delivery contact details through Android Parcels: writeToParcel writes each
 * field as a string, and the Creator reads them back into a new instance.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class DeliveryData(var note: String? = null,
                        var email: String? = null,
                        var phone: String? = null,
                        var name: String? = null,
                        var lastName: String? = null) : Parcelable {


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(note)
        out.writeString(email)
        out.writeString(phone)
        out.writeString(name)
        out.writeString(lastName)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DeliveryData> = Creator()
    }

    class Creator : Parcelable.Creator<DeliveryData> {
        /**
         * Reads the fields in the same order writeToParcel wrote them, so reordering either side
         * would shift values into the wrong properties. A null string written comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = DeliveryData(
                note = parcel.readString(),
                email = parcel.readString(),
                phone = parcel.readString(),
                name = parcel.readString(),
                lastName = parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<DeliveryData>(size)
    }
}
