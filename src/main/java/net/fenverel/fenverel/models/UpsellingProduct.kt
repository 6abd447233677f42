/*
 * Pairs a Product with its discount, price label and selection state, and carries it through an
 * Android Parcel. The fields are written and read in one order: id, the nested Product, discount,
 * discounted price, label, then selected as an int.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class UpsellingProduct(
        var id: Int,
        var product: Product,
        var discount: Float,
        var discountedPrice: Float,
        var discountedPriceLabel: String = "",
        var selected: Boolean = false) : Parcelable {

    constructor() : this(-1, Product(), -1.0f, -1.0f, "", false)

    companion object {
        @JvmField
        @SuppressWarnings("unused")
        val CREATOR: Parcelable.Creator<UpsellingProduct> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The Product is written inline, so the reader must call Product.CREATOR at this same
        // position.
        product.writeToParcel(parcel, flags)
        parcel.writeFloat(discount)
        parcel.writeFloat(discountedPrice)
        parcel.writeString(discountedPriceLabel)
        // selected is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    class Creator : Parcelable.Creator<UpsellingProduct> {
        override fun createFromParcel(parcel: Parcel): UpsellingProduct {
            return UpsellingProduct(
                    parcel.readInt(),
                    Product.CREATOR.createFromParcel(parcel),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString()!!,
                    (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<UpsellingProduct?> = arrayOfNulls(size)
    }
}
