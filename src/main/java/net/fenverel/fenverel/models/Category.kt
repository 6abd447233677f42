package net.fenverel.fenverel.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    var id: Int? = null,
    var name: String?,
    var description: String?,
    var image: String?,
    var products: ArrayList<Product>? = null,
    var color: String?,
    var order: Int?
) : Parcelable {
    /**
     * Empty category, with every field null.
     */
    constructor() : this(null, null, null, null, null, null, null)
}
