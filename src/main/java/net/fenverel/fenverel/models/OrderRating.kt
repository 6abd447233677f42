/*
 * Holds one order's rating data as a Room entity that can also be passed in a Parcel: two optional
 * lists of rating types, an optional chosen rating and a comment. The Parcel constructor and
 * writeToParcel mirror each other field by field. Each nested OrderRatingType goes through that
 * class's own parcel methods, so the read and write sequences here and there must stay in step.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "order_ratings")
data class OrderRating(@PrimaryKey var id: Int = -1,
                       var ratingTypes: ArrayList<OrderRatingType>? = null,
                       var additionalTypes: ArrayList<OrderRatingType>? = null,
                       var rating: OrderRatingType? = null,
                       var comment: String? = null
) : Parcelable {
    /**
     * Values are read in the order writeToParcel writes them, and a list or the rating comes back
     * null when its leading flag is 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // Example: a list of two types is written as 1, 2, then two type records, so size is 2
            // here and two records are read after it.
            val size = parcel.readInt()
            ArrayList<OrderRatingType>(size).apply {
                repeat(size) {
                    add(OrderRatingType.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<OrderRatingType>(size).also { types ->
                repeat(size) {
                    types.add(OrderRatingType.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else OrderRatingType.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Each nullable list is written as 0 for null, or as 1 followed by its size, so an empty
        // list (1, 0) stays distinct from null after reading.
        if (ratingTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ratingTypes!!.size)
            ratingTypes!!.forEach { type: OrderRatingType -> type.writeToParcel(parcel, flags) }
        }
        if (additionalTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(additionalTypes!!.size)
            additionalTypes!!.forEach { type: OrderRatingType -> type.writeToParcel(parcel, flags) }
        }
        // The single rating uses the same presence flag, followed by its own record.
        if (rating == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            rating!!.writeToParcel(parcel, flags)
        }
        // writeString carries null through and readString returns it, so the comment needs no
        // flag.
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderRating> {
        override fun createFromParcel(parcel: Parcel): OrderRating {
            return OrderRating(parcel)
        }

        override fun newArray(size: Int): Array<OrderRating?> {
            return arrayOfNulls(size)
        }
    }
}
