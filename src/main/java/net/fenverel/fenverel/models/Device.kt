/*
 * Holds device and app identification strings and moves them through an Android Parcel. Fields are
 * written one by one and rebuilt by the Creator in the same order.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class Device(var token: String = "",
                  var osVersion: String = "",
                  var model: String = "",
                  var type: String = "",
                  var appVersion: String = "") : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        out.writeString(osVersion)
        out.writeString(model)
        out.writeString(type)
        out.writeString(appVersion)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Device> = Creator()
    }

    class Creator : Parcelable.Creator<Device> {
        /**
         * Each read is asserted non-null with !!, so a parcel whose string slot holds null throws
         * NullPointerException rather than falling back to the empty-string default.
         */
        override fun createFromParcel(parcel: Parcel) = Device(
                token = parcel.readString()!!,
                osVersion = parcel.readString()!!,
                model = parcel.readString()!!,
                type = parcel.readString()!!,
                appVersion = parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Device>(size)
    }
}
