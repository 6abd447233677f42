/*
 * Carries an optional delete reason and its description through an Android Parcel. writeToParcel
 * and CREATOR write and read the same fields in the same order, so a request can be passed between
 * components and rebuilt.
 */
package net.fenverel.fenverel.models.requests

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import net.fenverel.fenverel.models.DeleteReason

/**
 * Data sent with a delete request.
 */
data class DeleteRequest(

    /**
     * Delete reason.
     */
    var reason: DeleteReason? = null,

    /**
     * Reason description.
     */
    var description: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 marker comes before the reason so the reader knows whether reason data follows;
        // a null reason writes only 0.
        if (reason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reason!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeleteRequest> = object : Parcelable.Creator<DeleteRequest> {
            override fun createFromParcel(parcel: Parcel): DeleteRequest {
                // Reads must follow the order writeToParcel used: marker, then the reason if
                // present, then the description. Reordering these reads would misread the stream.
                val reason = if (parcel.readInt() == 0) null else parcelableCreator<DeleteReason>().createFromParcel(parcel)
                val description = parcel.readString()
                return DeleteRequest(reason, description)
            }

            override fun newArray(size: Int): Array<DeleteRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
