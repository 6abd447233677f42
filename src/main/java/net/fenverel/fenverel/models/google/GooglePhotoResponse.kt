package net.fenverel.fenverel.models.google

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "google_photo_responses")
data class GooglePhotoResponse(@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "photo_id") var id: Int? = null, var mediaItems: ArrayList<GooglePhoto>? = null,
                               var nextPageToken: String? = null) : Parcelable {
    // Every stored page matches getLastGooglePhotosId's before='0'.
    var before: String = "0"

    // Order of the stored pages: the worker stores each page as it gets it, so the page stored
    // last has the highest value (wall-clock time in nanoseconds, which keeps counting across
    // reboots; SQLite generates only photo_id, the key).
    @ColumnInfo(name = "response_id")
    var responseId: Long = System.currentTimeMillis() * 1_000_000L

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id!!)
        } else
            dest.writeInt(0)

        if (mediaItems!= null) {
            dest.writeInt(1)
            dest.writeInt(mediaItems!!.size)
            for (photo in mediaItems!!)
                photo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(nextPageToken)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GooglePhotoResponse> = object: Parcelable.Creator<GooglePhotoResponse> {

            override fun createFromParcel(source: Parcel): GooglePhotoResponse {
                return GooglePhotoResponse(if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt().let { size ->
                            ArrayList<GooglePhoto>(size).also { mediaItems ->
                                for (i in 0 until size)
                                    mediaItems.add(GooglePhoto.CREATOR.createFromParcel(source)) }}, source.readString())
            }


            override fun newArray(size: Int): Array<GooglePhotoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
