/*
 * Parcelable id, name and icon for one deletion reason; every field is nullable.
 */
package net.fenverel.fenverel.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeleteReason(var id: Int? = null, var name: String? = null, var icon: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
