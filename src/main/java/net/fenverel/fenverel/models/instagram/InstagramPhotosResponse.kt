/*
 * Stores one page of Instagram photos and its paging cursor as a Room row, and passes it through a
 * Parcel. Each nullable constructor field is written as a 0/1 presence flag, and its value follows
 * only when the flag is 1. createFromParcel reads the flags and values in exactly that order.
 * responseId is not parcelled, so it comes back null after a round trip.
 */
package net.fenverel.fenverel.models.instagram

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.ArrayList

import net.fenverel.fenverel.models.facebook.FacebookPaging

@Entity(tableName = "instagram_photos_responses")
data class InstagramPhotosResponse(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "photo_id")
    var id: Int? = null,
    var data: ArrayList<InstagramPhoto>? = null,
    @Embedded var paging: FacebookPaging? = null
): Parcelable {
    // Order of the stored pages; nothing sets it yet.
    @ColumnInfo(name = "response_id")
    var responseId: Int? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // With id = 7 the parcel gets 1 then 7; with null it gets only 0. The else branch runs
        // only after the null check.
        when (id) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(id!!)
            }
        }

        when (data) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // The size goes before the items so the reader knows how many records follow. A
                // present but empty list writes 1 then 0 and reads back as an empty list, not
                // null.
                writeInt(data?.size ?: 0)
                data?.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        when(paging) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                paging!!.writeToParcel(parcel, flags)
            }
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstagramPhotosResponse> =
            object : Parcelable.Creator<InstagramPhotosResponse> {
                override fun createFromParcel(parcel: Parcel): InstagramPhotosResponse {
                    val idNonNull = parcel.readInt()
                    val idVal = when(idNonNull == 0) {
                        true -> null
                        false -> parcel.readInt()
                    }

                    val dataNonNull = parcel.readInt()
                    val dataVal = when(dataNonNull == 0) {
                        true -> null
                        false -> {
                            val dataSize = parcel.readInt()
                            val dataData = ArrayList<InstagramPhoto>(dataSize)
                            // Each item is read with InstagramPhoto.CREATOR to match the per-item
                            // writeToParcel calls, so a list of 3 consumes three four-string
                            // records.
                            for(i in 0 until dataSize) {
                                dataData.add(InstagramPhoto.CREATOR.createFromParcel(parcel))
                            }
                            dataData
                        }
                    }

                    val pagingNonNull = parcel.readInt()
                    val pagingVal = when(pagingNonNull == 0) {
                        true -> null
                        false -> FacebookPaging.CREATOR.createFromParcel(parcel)
                    }

                    return InstagramPhotosResponse(
                        id = idVal,
                        data = dataVal,
                        paging = pagingVal
                    )
                }

                override fun newArray(size: Int): Array<InstagramPhotosResponse?> {
                    return arrayOfNulls<InstagramPhotosResponse>(size)
                }
            }
    }
}
