/*
 * Holds a Facebook photo and its list of image sources, converts it into the app's Photo, and
 * flattens it into a Parcel. The Parcel layout is the id, a presence flag, the list size, and then
 * each PlatformImageSource written back to back.
 */
package net.fenverel.fenverel.models.facebook

import android.os.Parcel
import android.os.Parcelable

import net.fenverel.fenverel.models.Photo

data class FacebookPhoto(
        var id: String? = null,
        var images: ArrayList<PlatformImageSource>? = null) : Parcelable {

    /**
     * Only the first image source is used. A null or empty list returns a default Photo that has
     * none of these fields set. For example, if the first image has width 720 and a null height,
     * the Photo gets width 720 and height 0.
     */
    fun convertToPhoto(): Photo {
        val photo = Photo()
        images?.let { images ->
            images.getOrNull(0)?.let { imageSource ->
                photo.uri = imageSource.source
                photo.originalUri = imageSource.source
                // A null source leaves uri null, but assertFileStringUri gets an empty string
                // instead.
                photo.assertFileStringUri = imageSource.source ?: ""
                photo.width = imageSource.width ?: 0
                photo.height = imageSource.height ?: 0
                // 2 marks Facebook as the photo's source
                photo.source = 2
            }
        }
        return photo
    }

    companion object CREATOR : Parcelable.Creator<FacebookPhoto> {
        override fun createFromParcel(parcel: Parcel): FacebookPhoto {
            return FacebookPhoto(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // elements are written back to back after the size, without null markers
                        val size = parcel.readInt()
                        val sources = ArrayList<PlatformImageSource>(size)
                        // Each source reads its own layout from the shared parcel position, in
                        // list order.
                        repeat(size) { sources.add(PlatformImageSource.CREATOR.createFromParcel(parcel)) }
                        sources
                    })
        }

        override fun newArray(size: Int): Array<FacebookPhoto?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images!!.size)
            // Here map is used only for its side effect of writing each source in order.
            images!!.map { it.writeToParcel(dest, flags) }
        }

    }

    override fun describeContents(): Int {
        return 0
    }
}
