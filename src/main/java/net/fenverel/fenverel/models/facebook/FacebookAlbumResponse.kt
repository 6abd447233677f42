package net.fenverel.fenverel.models.facebook

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "facebook_album_responses")
data class FacebookAlbumResponse(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "result_id")
        var id: Int? = null,
        var data: ArrayList<FacebookAlbum>? = null,
        @Embedded var paging: FacebookPaging? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FacebookAlbumResponse> {
        override fun createFromParcel(parcel: Parcel): FacebookAlbumResponse {
            // Each presence flag is read before its value, in the same order that writeToParcel
            // writes them.
            return FacebookAlbumResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        // elements are written back to back after the size, without null markers
                        val size = parcel.readInt()
                        // For example, a size of 3 makes three FacebookAlbum reads in a row from
                        // the same parcel position.
                        val albums = ArrayList<FacebookAlbum>(size)
                        repeat(size) { albums.add(FacebookAlbum.createFromParcel(parcel)) }
                        albums
                    },
                    if (parcel.readInt() == 0) null else FacebookPaging.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FacebookAlbumResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id stays null until Room assigns a generated key, so a presence flag goes ahead of
        // it.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }

        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data!!.size)
            // The map is used only to run writeToParcel on each album in list order.
            data?.map { it.writeToParcel(dest, flags) }
        }

        if (paging == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paging!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
