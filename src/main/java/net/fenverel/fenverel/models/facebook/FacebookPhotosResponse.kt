package net.fenverel.fenverel.models.facebook

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "facebook_photos_responses")
data class FacebookPhotosResponse(@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "result_id") var id: Int? = null, var data: ArrayList<FacebookPhoto>? = null,
                             @Embedded var paging: FacebookPaging? = null):Parcelable {

    /**
     * Writes id, data and paging in that fixed order. For example, id 7 with two photos and no
     * paging gives 1, 7, 1, 2, then each photo's own encoding, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id!!)
        } else
            dest.writeInt(0)

        if (data != null) {
            dest.writeInt(1)
            dest.writeInt(data!!.size)
            for (photo in data!!)
                photo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (paging != null) {
            dest.writeInt(1)
            paging!!.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
     @JvmField val CREATOR: Parcelable.Creator<FacebookPhotosResponse> = object: Parcelable.Creator<FacebookPhotosResponse> {
         override fun createFromParcel(parcel: Parcel): FacebookPhotosResponse {
             val id = if (parcel.readInt() == 0) null else parcel.readInt()
             var data: ArrayList<FacebookPhoto>? = null
             if (parcel.readInt() != 0) {
                 val size = parcel.readInt()
                 // The list is pre-sized with the written count. A null list (flag 0) stays
                 // distinct from an empty one (flag 1, size 0).
                 data = ArrayList<FacebookPhoto>(size)
                 for (i in 0 until size) {
                     data.add(FacebookPhoto.CREATOR.createFromParcel(parcel))
                 }
             }
             // Paging is read last because writeToParcel writes it after every photo. Reading it
             // earlier would misalign the parcel.
             val paging = if (parcel.readInt() != 0) FacebookPaging.CREATOR.createFromParcel(parcel) else null
             return FacebookPhotosResponse(id, data, paging)
         }

         override fun newArray(size: Int): Array<FacebookPhotosResponse?> {
             return arrayOfNulls(size)
         }
     }
 }
}
