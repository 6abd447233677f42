/*
 * Room entity for the "categories" table, also Parcelable, holding name, description, image,
 * color, an order value and an optional product list, all nullable.
 */
package net.fenverel.fenverel.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "categories")
data class Category(
    @PrimaryKey
    var id: Int? = null,
    var name: String?,
    var description: String?,
    var image: String?,
    var products: ArrayList<Product>? = null,
    var color: String?,
    var order: Int?
) : Parcelable {
    /**
     * Every field is null, including id.
     */
    constructor() : this(null, null, null, null, null, null, null)
}
