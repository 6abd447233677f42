/*
 * Holds a product banner record whose fields may all be null, and flattens it into an Android
 * Parcel so it can pass between components. writeToParcel and CREATOR.createFromParcel must agree
 * on field order: id and productId as flag-plus-int pairs, then the four strings in declaration
 * order.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class ProductBanner (var id: Int?
                          ,var productId: Int?
                          ,var name: String?
                          ,var country: String?
                          ,var colorPrimary: String?
                          ,var colorSecondary: String?): Parcelable  {
    /**
     * The no-arg constructor leaves every field null, so writing it yields two zero flags followed
     * by four null strings.
     */
    constructor() : this(null, null, null, null, null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        if (productId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productId!!)
        }
        out.writeString(name)
        out.writeString(country)
        out.writeString(colorPrimary)
        out.writeString(colorSecondary)
    }

    companion object CREATOR : Parcelable.Creator<ProductBanner> {
        override fun createFromParcel(parcel: Parcel): ProductBanner {
            // Any nonzero flag counts as present. Each flag is read before its value, mirroring
            // writeToParcel; changing that order would shift every later field.
            return ProductBanner(when(parcel.readInt()) {
                0 -> {
                    null
                }
                else -> {
                    parcel.readInt()
                }
            }
                    , when(parcel.readInt()) {
                0 -> {
                    null
                }
                else -> {
                    parcel.readInt()
                }
            }, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductBanner?> {
            return arrayOfNulls(size)
        }
    }

}
