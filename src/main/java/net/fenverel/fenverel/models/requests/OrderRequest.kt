/*
 * Bundles the address, delivery info, payment and card of an order and passes them through a
 * Parcel. Each of the four is written as a 0 or 1 presence marker, followed by the object's own
 * data when present, in the fixed order address, delivery info, payment, card. CREATOR reads the
 * markers and objects in that same order, because a Parcel keeps no field names to recover from.
 */
package net.fenverel.fenverel.models.requests

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.models.DeliveryData
import net.fenverel.fenverel.models.PayingMethod

data class OrderRequest(
    /**
     * Data address.
     */
    var address: Address? = null,

    /**
     * Data delivery info.
     */
    var deliveryInfo: DeliveryData? = null,

    /**
     * Data order pay.
     */
    var payment: PayingMethod? = null,

    /**
     * Card data.
     */
    var card: Card? = null
) : Parcelable {


    /**
     * For example, if only payment is set, the stream is 0, 0, 1, the payment data, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address!!.writeToParcel(parcel, flags)
        }
        if (deliveryInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryInfo!!.writeToParcel(parcel, flags)
        }
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment!!.writeToParcel(parcel, flags)
        }
        if (card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            card!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderRequest> {
        override fun createFromParcel(parcel: Parcel): OrderRequest {
            // Kotlin evaluates arguments left to right, so each marker is read just before its
            // object and before the next marker. This order must match writeToParcel.
            return OrderRequest(
                if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DeliveryData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PayingMethod.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Card>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderRequest?> {
            return arrayOfNulls(size)
        }
    }
}
