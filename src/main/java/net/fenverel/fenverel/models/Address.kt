/*
 * Stores a delivery address as a Room row in the addresses table, keyed by address_id, and lets it
 * travel in a Bundle as a Parcelable. The reader takes values back by position, so writeToParcel
 * and the Parcel constructor must keep the same field order. A field added to one must go at the
 * same place in the other.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A delivery address of the user. type is 1 home, 2 work, 3 other; country is the ISO-2 code.
 * titleLabel and subtitleLabel come from the server for display.
 */
@Entity(tableName = "addresses")
data class Address(
    @PrimaryKey
    @ColumnInfo(name = "address_id")
    var id: Int = -1,
    var address: String? = null,
    var city: String? = null,
    var postalCode: String? = null,
    var floor: String? = null,
    var apartmentNumber: String? = null,
    var type: Int? = null,
    var country: String? = null,
    var phone: String? = null,
    var fullName: String? = null,
    var titleLabel: String? = null,
    var subtitleLabel: String? = null,
    var isChecked: Boolean? = null
) : Parcelable {

    // Nullable Ints and Booleans are preceded by a 0/1 presence flag, in writeToParcel order.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents() = 0

    /**
     * Writes the fields in constructor order. Changing this order without changing the constructor
     * shifts every later value read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(address)
        writeString(city)
        writeString(postalCode)
        writeString(floor)
        writeString(apartmentNumber)
        // For example, type = 2 writes 1 then 2. A null type writes only 0, so the reader skips
        // the second readInt.
        if (type == null) writeInt(0) else {
            writeInt(1)
            // type!! is needed because a var property cannot be smart-cast after the null check.
            writeInt(type!!)
        }
        writeString(country)
        writeString(phone)
        writeString(fullName)
        writeString(titleLabel)
        writeString(subtitleLabel)
        if (isChecked == null) writeInt(0) else {
            writeInt(1)
            // isChecked true gives 1,1, false gives 1,0, and null gives a single 0.
            writeInt(if (isChecked!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel): Address = Address(source)
            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
