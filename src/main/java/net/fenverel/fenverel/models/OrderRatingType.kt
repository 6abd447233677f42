/*
 * Describes one rating option, with optional numeric and text fields and a checked state, and
 * flattens it to a Parcel so OrderRating can nest it. Each nullable Int or Boolean is written as a
 * 0/1 presence flag followed by its value. The Parcel constructor reads back the same sequence.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class OrderRatingType(var id: Int? = null,
                           var rating: Int? = null,
                           var ratingName: String? = null,
                           var name: String? = null,
                           var showOnRatingType: Int? = null,
                           var isChecked: Boolean? = null
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel emits them. For isChecked, flag 1 then value 0
     * gives false, and flag 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {}

    /**
     * Example: id = 5 with rating null writes 1, 5, then 0, before the two strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id == null ) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if(rating == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(rating!!)
        }
        // Strings skip the flag because writeString already encodes null.
        parcel.writeString(ratingName)
        parcel.writeString(name)
        if(showOnRatingType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(showOnRatingType!!)
        }
        if(isChecked == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The Boolean is stored as an Int, 1 for true and 0 for false.
            parcel.writeInt(if(isChecked!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderRatingType> {
        override fun createFromParcel(parcel: Parcel): OrderRatingType {
            return OrderRatingType(parcel)
        }

        override fun newArray(size: Int): Array<OrderRatingType?> {
            return arrayOfNulls(size)
        }
    }
}
