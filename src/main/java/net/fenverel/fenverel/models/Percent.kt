/*
 * Keeps success and total figures, both as floats and as absolute counts, in a Room table. It
 * writes them to a Parcel in a fixed field order that the Parcel constructor reads back by
 * position.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * valueSuccess is stored under the column name percent. Because id defaults to 1, instances built
 * without an id all share one primary key.
 */
@Entity(tableName = "percents")
data class Percent(@PrimaryKey var id: Int = 1,
                   @ColumnInfo(name = "percent") var valueSuccess: Float = 0F,
                   var valueTotal: Float = 0F,
                   var absoluteTotal: Int = 0,
                   var absoluteSuccess: Int = 0
) : Parcelable {
    /**
     * The arguments are positional, so they must match writeToParcel: absoluteTotal is written
     * before absoluteSuccess, which is also their order in the primary constructor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeFloat(valueSuccess)
        parcel.writeFloat(valueTotal)
        parcel.writeInt(absoluteTotal)
        parcel.writeInt(absoluteSuccess)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Percent> {
        override fun createFromParcel(parcel: Parcel): Percent {
            return Percent(parcel)
        }

        override fun newArray(size: Int): Array<Percent?> {
            return arrayOfNulls(size)
        }
    }
}
