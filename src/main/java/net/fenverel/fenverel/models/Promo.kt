/*
 * Holds a promo code result with an optional status and total price, and parcels it. Fields are
 * written in declaration order, and the nullable status and totalPrice each get a 0/1 presence
 * flag before their value. createFromParcel reads back the same sequence, so changing one side
 * requires changing the other.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to null, so Promo() parcels as a null string, flag 0, a null string, then
 * flag 0.
 */
data class Promo (
        var code: String? = null,
        var status: Int? = null,
        var statusLabel: String? = null,
        var totalPrice: Float? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)

        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status!!)
        }

        out.writeString(statusLabel)

        if (totalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(totalPrice!!)
        }

    }

    companion object CREATOR : Parcelable.Creator<Promo> {
        override fun createFromParcel(parcel: Parcel): Promo {
            return Promo(
                    parcel.readString()
                    , when (parcel.readInt()) {
                            0 -> {
                                null
                            }
                            else -> {
                                parcel.readInt()
                            }
                        }
                        , parcel.readString()
                        , when (parcel.readInt()) {
                            0 -> {
                                null
                            }
                            else -> {
                                // totalPrice travels as a 32-bit float. When the flag is 0, no
                                // float was written, so none is read here.
                                parcel.readFloat()
                            }
                        })
        }

        override fun newArray(size: Int): Array<Promo?> {
            return arrayOfNulls(size)
        }
    }
}
