/*
 * Carries one cover's front and back images and integer flags in a Parcel between Android
 * components; id defaults to -1.
 */
package net.fenverel.fenverel.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Cover(var id: Int = -1,
                 var imageFront: String? = null,
                 var imageBack: String? = null,
                 var isActive: Int? = null,
                 var category: Int? = null,
                 var used: Int? = null,
                 var lager: Int? = null,
                 var isChecked: Boolean? = false) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
