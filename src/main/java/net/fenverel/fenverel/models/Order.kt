/*
 * Stores an order as a Room row in the "orders" table and passes it between Android components
 * through a hand-written Parcelable implementation. writeToParcel puts the id first, then each
 * field in declaration order. Each nullable number or nested object gets a 0/1 presence int before
 * it, the item list gets its size first, and strings go in directly. createFromParcel reads the
 * same sequence back, so the two methods must keep exactly the same field order and markers.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID
import kotlinx.parcelize.parcelableCreator

/**
 * The Room key is id, stored as order_id_dao, while the uuid is stored under the column name
 * order_id, so the two identifiers should not be confused in queries.
 */
@Entity(tableName = "orders")
data class Order(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "order_id_dao")
    var id: Int,
    var status: Int? = null,
	var statusDetails: StatusDetails? = null,
	var items: ArrayList<OrderItem>,
	var price: Float? = null,
	var priceLabel: String = "",
	var discountPrice: Float? = null,
	var currency: String? = null,
	var deliveryData: DeliveryData? = null,
	var address: Address? = null,
    var orderAddress: Address? = null,
    var payingMethod: Int? = null,
    var payment: PayingMethod? = null,
    var paymentType: Int? = null,
	var card: Card? = null,
	var rating: OrderRatingType? = null,
	var delivery: Float? = null,
	var deliveryLabel: String = "",
    @ColumnInfo(name = "order_id")
    var uuid: String? = UUID.randomUUID().toString(),
    var promoCode: String? = null,
    var promo: Promo? = null,
    @ColumnInfo(name = "order_date")
    var createdAt: String? = null,
    var trackingId: String? = null,
    var trackingUrl: String? = null

) : Parcelable {

    // The active order (the cart) is the one with status -1; the column is written from status on
    // every save.
    var activated: Boolean = false
        get() = status == -1

    // Empty constructor with a fresh uuid
    @Suppress("unused")
    constructor() : this(
        -1,
        -1,
        null,
        ArrayList(),
        null,
        "",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        "",
        UUID.randomUUID().toString(),
        null,
        null,
        null,
        null,
        null
    )
    companion object {
        // @JvmField exposes CREATOR as a static Java field, which is where the Android framework
        // looks for it when unparcelling.
        @JvmField
        val CREATOR = object : Parcelable.Creator<Order> {
            // Rebuilds an Order from the exact byte sequence that writeToParcel below produces.
            override fun createFromParcel(parcel: Parcel): Order {
                // Kotlin evaluates named arguments in the order they appear at the call site, so
                // the read order here is the textual order of these arguments. For example, a null
                // status reads a single 0, while status 5 reads 1 and then 5.
                return Order(
                    id = parcel.readInt(),
                    status = if (parcel.readInt() == 0) null else parcel.readInt(),
                    statusDetails = if (parcel.readInt() == 0) null
                    else StatusDetails.CREATOR.createFromParcel(parcel),
                    items = ArrayList<OrderItem>().also { itemsList ->
                        repeat(parcel.readInt()) {
                            // The loop count comes from the size int written before the items, so
                            // an empty list reads 0 and then no items.
                            itemsList.add(
                                OrderItem.CREATOR.createFromParcel(parcel)
                            )
                        }
                    },
                    price = if (parcel.readInt() == 0) null
                    else parcel.readFloat(),
                    priceLabel = parcel.readString()!!,
                    discountPrice = if (parcel.readInt() == 0) null
                    else parcel.readFloat(),
                    currency = parcel.readString(),
                    deliveryData = if (parcel.readInt() == 0) null
                    else DeliveryData.CREATOR.createFromParcel(parcel),
                    address = if (parcel.readInt() == 0) null
                    else Address.CREATOR.createFromParcel(parcel),
                    orderAddress = if (parcel.readInt() == 0) null
                    else Address.CREATOR.createFromParcel(parcel),
                    payingMethod = if (parcel.readInt() == 0) null else parcel.readInt(),
                    payment = if (parcel.readInt() == 0) null
                    else PayingMethod.CREATOR.createFromParcel(parcel),
                    paymentType = if (parcel.readInt() == 0) null else parcel.readInt(),
                    card = if (parcel.readInt() == 0) null else parcelableCreator<Card>().createFromParcel(parcel),
                    rating = if (parcel.readInt() == 0) null
                    else OrderRatingType.CREATOR.createFromParcel(parcel),
                    delivery = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    deliveryLabel = parcel.readString()!!,
                    uuid = parcel.readString(),
                    promoCode = parcel.readString(),
                    promo = if (parcel.readInt() == 0) null else Promo.CREATOR.createFromParcel(parcel),
                    createdAt = parcel.readString(),
                    trackingId = parcel.readString(),
                    trackingUrl = parcel.readString()
                )
            }

            // Returns an array of nulls that the framework fills in when it unparcels typed
            // arrays.
            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes each field with the same markers and in the same order that createFromParcel reads
     * them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The !! calls after each null check are needed because Kotlin cannot smart-cast a mutable
        // var property, even right after it has been tested.
        if (status == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        if (statusDetails == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            statusDetails!!.writeToParcel(parcel, flags)
        }
        // The size goes in before the items so the reader knows how many OrderItem records follow.
        parcel.writeInt(items.size)
        items.forEach { item -> item.writeToParcel(parcel, flags) }

        if (price == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(price!!)
        }

        // priceLabel is non-nullable, so it has no presence marker, and the reader unwraps it with
        // !!. The same holds for deliveryLabel.
        parcel.writeString(priceLabel)

        if (discountPrice == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(discountPrice!!)
        }

        parcel.writeString(currency)

        if (deliveryData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            deliveryData!!.writeToParcel(parcel, flags)
        }

        if (address == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            address!!.writeToParcel(parcel, flags)
        }

        if (orderAddress == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            orderAddress!!.writeToParcel(parcel, flags)
        }

        if (payingMethod == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(payingMethod!!)
        }

        if (payment == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            payment!!.writeToParcel(parcel, flags)
        }

        if (paymentType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(paymentType!!)
        }

        // Card is written through its own writeToParcel but read back through the creator that
        // kotlinx.parcelize's parcelableCreator finds. Both must agree on Card's layout.
        if (card == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            card!!.writeToParcel(parcel, flags)
        }

        if (rating == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            rating!!.writeToParcel(parcel, flags)
        }

        if (delivery == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(delivery!!)
        }

        parcel.writeString(deliveryLabel)

        // Nullable strings such as uuid need no marker, because writeString records null itself
        // and readString returns it as null.
        parcel.writeString(uuid)

        parcel.writeString(promoCode)

        if (promo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            promo!!.writeToParcel(parcel, flags)
        }

        parcel.writeString(createdAt)

        parcel.writeString(trackingId)

        // trackingUrl is the last value in the parcel. A new field must be added at the same
        // position in both this method and createFromParcel.
        parcel.writeString(trackingUrl)

    }

}
