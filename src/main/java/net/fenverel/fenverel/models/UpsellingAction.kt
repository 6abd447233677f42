/*
 * Holds an upselling offer and converts it to and from an Android Parcel so it can be passed
 * between components. writeToParcel and Creator.createFromParcel must keep one field order: id,
 * name, country, a product count followed by each UpsellingProduct, then a 0/1 flag before the
 * optional usedCount and another before the optional targetProduct. Nested products use their own
 * writeToParcel and CREATOR, so those types must read exactly what they write.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class UpsellingAction(
        var id: Int,
        var name: String?,
        var country: String?,
        var products: List<UpsellingProduct> = arrayListOf(),
        var usedCount: Int?,
        var targetProduct: Product?) : Parcelable {

        /**
         * The no-argument constructor fills in placeholders: -1 for id and usedCount, empty
         * strings, an empty list and no target product.
         */
        constructor(): this(-1, "", "", arrayListOf(), -1, null)

        companion object {
            // @JvmField exposes CREATOR as a static field, which the Parcelable framework looks up
            // when it recreates the object.
            @JvmField
            @SuppressWarnings("unused")
            val CREATOR: Parcelable.Creator<UpsellingAction> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(name)
                parcel.writeString(country)

                // The size goes first so the reader knows how many nested products follow.
                parcel.writeInt(products.size)
                products.forEach {
                        it.writeToParcel(parcel, flags)
                }

                // A 0 marker stands for null, and 1 is followed by the value, so a usedCount of 0
                // stays distinct from null.
                when(usedCount) {
                        null -> parcel.writeInt(0)
                        else -> {
                                parcel.writeInt(1)
                                parcel.writeInt(usedCount!!)
                        }
                }

                when (targetProduct) {
                        null -> parcel.writeInt(0)
                        else -> {
                                parcel.writeInt(1)
                                targetProduct!!.writeToParcel(parcel, flags)
                        }
                }
        }


        class Creator : Parcelable.Creator<UpsellingAction> {
                override fun createFromParcel(parcel: Parcel): UpsellingAction = UpsellingAction(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        ArrayList<UpsellingProduct>().apply {
                            val productsCount = parcel.readInt()
                            // A count of zero leaves the list empty and reads nothing further.
                            repeat(productsCount) {
                                add(UpsellingProduct.CREATOR.createFromParcel(parcel))
                            }
                        },
                        when(parcel.readInt()) {
                            0 -> null
                            else -> parcel.readInt()
                        },
                        when(parcel.readInt() != 0) {
                            true -> Product.CREATOR.createFromParcel(parcel)
                            false -> null
                        }
                )
                override fun newArray(size: Int): Array<UpsellingAction?> = arrayOfNulls(size)
        }
}
