/*
 * A Room entity stored in the "banners" table with banner_id as its primary key. It also writes
 * and reads itself to a Parcel with a hand-written layout, where id defaults to -1.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "banners")
data class Banner(@PrimaryKey @ColumnInfo(name = "banner_id") var id: Int = -1,
                  var image: String? = null,
                  var priority: Int? = null,
                  var is_active: Int? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is a non-null Int and writeString accepts null, so neither of these needs a presence
        // flag.
        parcel.writeInt(this.id)
        parcel.writeString(this.image)
        // Nullable values are preceded by a 0/1 presence flag
        val priority = this.priority
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        val isActive = this.is_active
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isActive)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            // Kotlin evaluates these arguments left to right, which matches the write order; for
            // each nullable Int the flag is read before the value. For example, a priority of 5 is
            // written as 1, 5 and read back as flag 1 and then 5.
            return Banner(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }
}
