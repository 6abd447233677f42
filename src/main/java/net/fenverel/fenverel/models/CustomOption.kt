/*
 * Holds one named option value for a country, with primary and secondary colour strings and an
 * icon, all nullable and parcelable.
 */
package net.fenverel.fenverel.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomOption(var id: Int? = null,
                        var country: String? = null,
                        var name: String? = null,
                        var value: String? = null,
                        var colorPrimary: String? = null,
                        var colorSecondary: String? = null,
                        var icon: String? = null) : Parcelable {

    /**
     * Zero means no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
