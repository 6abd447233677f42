/*
 * Holds the settings for a photo selection: photo count limits, grid size, orientation and
 * dimensions, minimum size, aspect, calendar image strings, a description and whether text is
 * required. Writes and reads them as a Parcelable, so writeToParcel and Creator.createFromParcel
 * must keep the same field order. The nullable Int fields each take a presence int before their
 * value. Strings, the string list and the two non-null fields are written without a flag.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class Options( var minPhoto : Int? = null,
                    var maxPhoto : Int? = null,
                    var columnCount : Int? = null,
                    var rowCount : Int? = null,
                    var orientation: String? = null,
                    var dimensions: String? = null,
                    var minSize : Int? = null,
                    var imageAspect: String? = null,
                    var calendarImages: ArrayList<String>? = null,
                    var desc: String = "",
                    var textRequired: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes a single 0, and a value such as 3 writes 1 then 3, so the reader consumes a
        // second int only after a 1.
        if( minPhoto == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(minPhoto!!)
        }
        if( maxPhoto == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(maxPhoto!!)
        }
        if( columnCount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(columnCount!!)
        }
        if( rowCount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(rowCount!!)
        }

        parcel.writeString(orientation)
        parcel.writeString(dimensions)
        if( minSize == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(minSize!!)
        }
        parcel.writeString(imageAspect)
        // The list goes through Parcel's string-list methods and is read back as a new ArrayList
        // by createStringArrayList.
        parcel.writeStringList(calendarImages)
        // desc is a non-null String, so writeString here always writes real text, and the reader's
        // !! depends on that.
        parcel.writeString(desc)
        // textRequired has no presence int because it cannot be null: true writes 1 and false
        // writes 0.
        parcel.writeInt(if(textRequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Options> {
        override fun createFromParcel(parcel: Parcel): Options {
            // The arguments are read left to right in the order writeToParcel wrote them. The
            // reads are positional, so reordering either side would shift every later value.
            return Options(
                    if( parcel.readInt() == 0) null else parcel.readInt(),
                    if( parcel.readInt() == 0) null else parcel.readInt(),
                    if( parcel.readInt() == 0) null else parcel.readInt(),
                    if( parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if( parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Options?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Options> = Creator()
    }
}
