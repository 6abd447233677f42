/*
 * Packs a promo code, an optional list of order items and an optional numeric id into a Parcel for
 * price calculation, and rebuilds them in CREATOR. The layout is the promo code, an item marker,
 * the item count and the items, then an id marker and the id. Both sides must follow this layout
 * exactly.
 */
package net.fenverel.fenverel.models.requests

import android.os.Parcel
import android.os.Parcelable

import net.fenverel.fenverel.models.OrderItem

/**
 * Data for order price calculation.
 */
data class OrderPriceRequest(

    /**
     * Promo code.
     */
    var promoCode: String? = null,

    /**
     * Order items.
     */
    var items: ArrayList<OrderItem>? = null,

    var id: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * with(parcel) sends the write calls to parcel, and the block ends in an if/else that yields
     * Unit, which matches the return type of writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(promoCode)
        if (items == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count is written before the items so the reader knows how many to decode. For
            // example, two items write 1, 2 and then each item's data. An empty list writes 1, 0
            // and is read back as an empty list, not null.
            writeInt(items!!.size)
            items!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The id needs a marker because writeInt cannot express null; an id of 0 writes 1, 0.
            writeInt(id!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderPriceRequest> {
            override fun createFromParcel(parcel: Parcel): OrderPriceRequest {
                val promoCode = parcel.readString()

                val items: ArrayList<OrderItem>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()

                    // The list capacity comes from the stored count. Each OrderItem.CREATOR call
                    // must use up exactly one item's data, or the id marker that follows would be
                    // misread.
                    val list = ArrayList<OrderItem>(size)
                    for (i in 0 until size) {
                        list.add(OrderItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                }

                val id = if (parcel.readInt() == 0) null else parcel.readInt()

                return OrderPriceRequest(promoCode, items, id)
            }

            override fun newArray(size: Int): Array<OrderPriceRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
