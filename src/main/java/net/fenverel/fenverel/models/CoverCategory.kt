package net.fenverel.fenverel.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

/**
 * Each Cover in covers is parcelled with the category, so long lists make large parcels.
 */
@Parcelize
data class CoverCategory(var id: Int = -1,
                         var name: String? = null,
                         var image: String? = null,
                         var type: Int? = null,
                         var covers: ArrayList<Cover>? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
