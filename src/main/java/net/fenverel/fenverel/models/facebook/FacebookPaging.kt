/*
 * Wraps the paging cursors from a Facebook response so Room can embed them and Parcel can carry
 * them. The Parcel layout is a 0/1 presence flag followed by the cursor's own layout.
 */
package net.fenverel.fenverel.models.facebook

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded

data class FacebookPaging(
        @Embedded var cursors: FacebookPagingCursor? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FacebookPaging> {
        override fun createFromParcel(parcel: Parcel): FacebookPaging {
            return FacebookPaging(
                    if (parcel.readInt() == 0) null else FacebookPagingCursor.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FacebookPaging?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Without this flag, a null cursors value and a present one could not be told apart on
        // read.
        if (cursors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cursors!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
