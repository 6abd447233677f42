/*
 * Holds the country, currency, promo, product and item lists, price figures and display labels of
 * an order-price response, and lets it travel between Android components through a Parcel. The
 * secondary constructor and writeToParcel must handle the fields in one shared order. Each
 * nullable value is preceded by an int marker, 0 for null and 1 for present, and each list also
 * carries its size before its elements. The CREATOR companion is how the platform rebuilds the
 * object from a parcel.
 */
package net.fenverel.fenverel.models.responses

import android.os.Parcel
import android.os.Parcelable
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.models.Promo
import net.fenverel.fenverel.models.UpsellingAction

/**
 * Labels default to empty strings and are non-null, so they never need a presence marker, while
 * the price and object fields are nullable.
 */
data class OrderPriceResponse(
        var country: String? = null,
        var currency: String? = null,
        var promo: Promo? = null,
        var products: ArrayList<Product>? = null,

        var deliveryTimeLabel: String = "",

        var productsFullPrice: Float? = null,
        var productsPrice: Float? = null,

        var totalFullPrice: Float? = null,
        var totalPrice: Float? = null,

        var deliveryPrice: Float? = null,

        var productsFullPriceLabel: String = "",
        var productsPriceLabel: String = "",
        var totalFullPriceLabel: String = "",
        var totalPriceLabel: String = "",
        var deliveryPriceLabel: String = "",
        var freeDeliveryLabel: String = "",

        var upsellingAction: UpsellingAction? = null,
        var items: ArrayList<OrderItem>? = null

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side without the
     * other shifts every later read onto the wrong bytes.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) {
                null
            } else {
                // Promo reads its own fields from the same parcel, so its layout must match
                // Promo's writeToParcel.
                Promo.CREATOR.createFromParcel(source)
            },
            if (source.readInt() == 0) {
                null
            } else {
                // The size comes after the presence marker, so a two-product list is read as 1,
                // then 2, then two Product records.
                val size = source.readInt()
                val list = ArrayList<Product>(size)
                repeat(size) { list.add(Product.CREATOR.createFromParcel(source)) }
                list
            },
            source.readString()!!,
            if (source.readInt() == 0) null else source.readFloat(),
            if (source.readInt() == 0) null else source.readFloat(),
            if (source.readInt() == 0) null else source.readFloat(),
            if (source.readInt() == 0) null else source.readFloat(),
            if (source.readInt() == 0) null else source.readFloat(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) {
                null
            } else {
                UpsellingAction.CREATOR.createFromParcel(source)
            },
            if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val list = ArrayList<OrderItem>(size)
                repeat(size) { list.add(OrderItem.CREATOR.createFromParcel(source)) }
                list
            }
    )

    /**
     * Returns 0 because no file descriptors are among the parcelled contents.
     */
    override fun describeContents() = 0

    /**
     * with(dest) routes the bare write calls to dest.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(country)
        writeString(currency)
        if (promo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Promo writes itself inline, directly after its marker.
            promo!!.writeToParcel(dest, flags)
        }
        if (products == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes first so the reader can size the list and loop exactly that many
            // times.
            writeInt(products!!.size)
            products!!.forEach { it.writeToParcel(dest, flags) }
        }
        writeString(deliveryTimeLabel)
        // A null price writes only 0, while a price of 4.5 writes 1 and then 4.5.
        if (productsFullPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(productsFullPrice!!)
        }
        if (productsPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(productsPrice!!)
        }
        if (totalFullPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(totalFullPrice!!)
        }
        if (totalPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(totalPrice!!)
        }
        if (deliveryPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(deliveryPrice!!)
        }
        // Labels are non-null strings, which is why the constructor can read them back with !!.
        writeString(productsFullPriceLabel)
        writeString(productsPriceLabel)
        writeString(totalFullPriceLabel)
        writeString(totalPriceLabel)
        writeString(deliveryPriceLabel)
        writeString(freeDeliveryLabel)
        if (upsellingAction == null) {
            writeInt(0)
        } else {
            writeInt(1)
            upsellingAction!!.writeToParcel(dest, flags)
        }
        // Items use the same marker, size and elements layout as products.
        if (items == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(items!!.size)
            items!!.forEach { it.writeToParcel(dest, flags) }
        }
    }

    class Creator : Parcelable.Creator<OrderPriceResponse> {
        /**
         * Delegates to the secondary constructor, which performs all the reading.
         */
        override fun createFromParcel(source: Parcel): OrderPriceResponse = OrderPriceResponse(source)
        override fun newArray(size: Int): Array<OrderPriceResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPriceResponse> = Creator()
    }
}
