/*
 * Holds one notification record that Room stores as a row of the "notifications" table and that
 * Android can pass between components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must stay in the same field order, because the parcel holds bare values with no field names.
 * Nullable numbers and flags take a presence int before their value, while strings go through
 * writeString directly.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is stored under the column "notification_id_dao", and id defaults to -1 when the
 * constructor is given no value.
 */
@Entity(tableName = "notifications")
data class Notification(@PrimaryKey @ColumnInfo(name = "notification_id_dao") var id: Int  = -1,
                        var action: String?  = null,
                        var value: Int?  = null,
                        var title: String?  = null,
                        var description: String?  = null,
                        var sendNotification:Int? = null,
                        var open: Boolean? = null,
                        var timePass:String? = null,
                        var image:String? = null,
                        var hasSeen:Boolean? = null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(action)
        // A presence int comes first: null writes a single 0, while a value of 7 writes 1 then 7,
        // so the reader knows whether a second int follows.
        if(value == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(value!!)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        if(sendNotification == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(sendNotification!!)
        }
        // A Boolean takes two ints when set (1, then 1 for true or 0 for false) and a single 0
        // when null.
        if(open == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if(open!!)1 else 0)
        }
        parcel.writeString(timePass)
        parcel.writeString(image)
        if(hasSeen == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if(hasSeen!!)1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            // Kotlin evaluates these arguments left to right, so each reads its presence int and
            // then its value only when that int is non-zero. This mirrors the write order exactly,
            // and any field added to writeToParcel must be read here at the same position.
            return Notification(
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()!=0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()!=0)
        }

        /**
         * newArray lets the platform allocate arrays for parcelled lists, and every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = Creator()
    }
}
