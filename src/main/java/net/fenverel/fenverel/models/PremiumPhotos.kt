/*
 * Parcels a list of photos as its size followed by each Photo's own encoding, and Creator rebuilds
 * the list by reading that size and then that many photos through Photo.CREATOR. The list is
 * non-nullable, so unlike PhotoFolder no null flag precedes it.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class PremiumPhotos(var photos: List<Photo> = ArrayList()) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        val photos = this.photos
        out.writeInt(photos.size)
        for (photo in photos) {
            photo.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<PremiumPhotos> {
        override fun createFromParcel(parcel: Parcel): PremiumPhotos {
            val size = parcel.readInt()
            val list = ArrayList<Photo>(size)
            var i = 0
            while (i != size) {
                list.add(Photo.CREATOR.createFromParcel(parcel))
                i++
            }
            return PremiumPhotos(list)
        }

        override fun newArray(size: Int): Array<PremiumPhotos?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * This is a static field that Android looks up by name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PremiumPhotos> = Creator()
    }
}
