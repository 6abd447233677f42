/*
 * Room entity for the "countries" table, also Parcelable, with code, name, image, locale and a
 * checked flag.
 */
package net.fenverel.fenverel.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "countries")
data class Country(
    @PrimaryKey
    var id: Int?,
    var code: String?,
    var name: String?,
    var image: String?,
    var locale: String?,
    var isChecked: Boolean?
) : Parcelable {
    /**
     * All fields are null except isChecked, which starts false.
     */
    constructor() : this(null, null, null, null, null, false)
}
