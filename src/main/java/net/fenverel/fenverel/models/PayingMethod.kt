/*
 * A payment option that is stored in Room and passed in a Parcel as an optional id, a name and a
 * checked flag.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "paying_methods")
data class PayingMethod(@PrimaryKey var id: Int? = null,
                        var name: String = "",
                        var isChecked: Boolean = false) : Parcelable {
    /**
     * name is non-null in the class, so writeToParcel always writes a string. A parcel holding
     * null at that spot would make the !! throw.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The else branch writes flag 1 first and then yields id for the outer writeInt. A present
        // id of 7 therefore produces 1, 7, and a null id produces only 0.
        parcel.writeInt(if(id == null) 0 else {
            parcel.writeInt(1)
            id!!
        })
        parcel.writeString(name)
        parcel.writeInt(if(isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayingMethod> {
        override fun createFromParcel(parcel: Parcel): PayingMethod {
            return PayingMethod(parcel)
        }

        override fun newArray(size: Int): Array<PayingMethod?> {
            return arrayOfNulls(size)
        }
    }
}
