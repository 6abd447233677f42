package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "info")
data class Info(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "creation_order")
        var idDao: Int? = null,
        var android: String? = null,
        var ios: String? = null,
        var currency: String? = null,
        var referralPercentage: Int? = null,
        var referralPoints: String = "",
        var surveyPoints: String = "",
        var fastPrice: Int? = null,
        var giftPackagePrice: Int? = null,
        var deliveryTime: String? = null,
        var smartlookEnabled: Boolean = false,
        var zendeskEnabled: Boolean = false
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readInt() != 0,
            source.readInt() != 0
    )

    override fun describeContents() = 0
    /**
     * The write order is fixed: any field added or moved here must be added or moved at the same
     * spot in the Parcel constructor, or later values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null writes a single 0; a value of 7 writes 1 then 7, which the constructor reads back
        // as flag 1 and value 7.
        if (idDao == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(idDao!!)
        }
        writeString(android)
        writeString(ios)
        writeString(currency)
        if (referralPercentage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(referralPercentage!!)
        }
        writeString(referralPoints)
        writeString(surveyPoints)
        if (fastPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(fastPrice!!)
        }
        if (giftPackagePrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(giftPackagePrice!!)
        }
        writeString(deliveryTime)
        // Written as 1 or 0; reading treats any nonzero int as true.
        writeInt(if (smartlookEnabled) 1 else 0)
        writeInt(if (zendeskEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Info> = object : Parcelable.Creator<Info> {
            override fun createFromParcel(source: Parcel): Info = Info(source)
            override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
        }
    }
}
