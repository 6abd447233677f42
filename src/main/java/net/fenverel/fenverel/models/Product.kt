/*
 * Represents a product both as a Room row in the products table and as an Android Parcelable, so
 * one object can be stored and also passed between components. writeToParcel flattens every field
 * in constructor order, recursing into child products, media, custom options and the nested
 * option, banner and upselling objects. Creator.createFromParcel rebuilds a Product by reading
 * that same sequence back as positional constructor arguments. The two methods share no state,
 * only the byte layout, so any field added, removed or reordered must change both together. The
 * companion CREATOR is how the platform reaches the reader.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.parcelableCreator

@Entity(tableName = "products")
class Product(
    @PrimaryKey(autoGenerate = true)
    var id: Int = -1,
    var name: String? = null,
    var price: Float? = null,
    var priceLabel: String? = "",
    var perPhotoPrice: Float? = null,
    var perPhotoPriceLabel: String? = "",
    var oldPrice: Float? = null,
    var oldPriceLabel: String? = "",
    var currency: String? = null,
    var fast: Int? = null,
    var type: Int = -1,
    var weight: Int? = null,
    var options: Options? = null,
    var hasChildren: Boolean? = null,
    var children: ArrayList<Product>? = null,
    var image: String? = null,
    var media: ArrayList<ProductMedia>? = null,
    var hasPromoDiscount: Boolean? = null,
    var customOptions: ArrayList<CustomOption>? = null,
    var priceIsDiscount: Boolean? = null,
    var discountAmount: Int? = null,
    var banner: ProductBanner? = null,
    var albumId: Int? = null,
    var coverId: Int? = null,
    var productId: Int? = null,
    var hasCovers: Boolean? = null,
    var priority: Int? = 0,
    var upsellingActionId: Int? = null,
    var upsellingTargetProductId: Int? = null,
    var selectedUpsellingAction: UpsellingAction? = null
) : Parcelable {

    /**
     * Zero means no special contents, such as file descriptors, are carried in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id and type are non-null Ints, so they are written bare; every other non-string field
        // gets a presence flag.
        parcel.writeInt(id)

        // writeString carries its own null marker, so name and the label strings need no separate
        // flag.
        parcel.writeString(name)

        // For example, price 9.5 writes 1 then 9.5, while a null price writes only 0. The reader
        // sees 0, skips the float read, and the next value still lines up.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(price!!)
        }

        parcel.writeString(priceLabel)

        if (perPhotoPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(perPhotoPrice!!)
        }

        parcel.writeString(perPhotoPriceLabel)

        if (oldPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(oldPrice!!)
        }

        parcel.writeString(oldPriceLabel)

        parcel.writeString(currency)

        if (fast == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fast!!)
        }

        parcel.writeInt(type)

        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weight!!)
        }

        // Nested objects write their fields inline right after the flag, and the reader hands the
        // parcel to Options.CREATOR at that same point. Options' own write and read must therefore
        // agree as well.
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            options!!.writeToParcel(parcel, flags)
        }

        // Booleans take two ints, the flag and then 1 or 0, so false is written as 1, 0 and null
        // as just 0.
        if (hasChildren == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasChildren!!) 1 else 0)
        }

        // Lists write the flag, then the size, then each element in order. Two children give 1, 2
        // and then two complete Product records, each with its own nested lists.
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children!!.size)
            children!!.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeString(image)

        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(media!!.size)
            media!!.forEach { it.writeToParcel(parcel, flags) }
        }

        if (hasPromoDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPromoDiscount!!) 1 else 0)
        }

        // These elements are read back through the parcelize creator for CustomOption rather than
        // a CREATOR field. That read lines up only if CustomOption.writeToParcel produces the
        // format that creator expects.
        if (customOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customOptions!!.size)
            customOptions!!.forEach { it.writeToParcel(parcel, flags) }
        }

        if (priceIsDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (priceIsDiscount!!) 1 else 0)
        }

        if (discountAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountAmount!!)
        }

        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner!!.writeToParcel(parcel, flags)
        }

        if (albumId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(albumId!!)
        }

        if (coverId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coverId!!)
        }

        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId!!)
        }

        if (hasCovers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasCovers!!) 1 else 0)
        }

        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority!!)
        }

        if (upsellingActionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upsellingActionId!!)
        }

        if (upsellingTargetProductId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upsellingTargetProductId!!)
        }

        // This is the last value written; anything appended here must also be read after
        // UpsellingAction at the end of createFromParcel.
        if (selectedUpsellingAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedUpsellingAction!!.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<Product> {

        override fun createFromParcel(source: Parcel): Product {
            // Kotlin evaluates arguments left to right, so each presence check runs just before
            // the read it guards. The argument order must match both the constructor's parameter
            // order and the write order.
            return Product(
                source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readFloat(),
                source.readString(),
                if (source.readInt() == 0) null else source.readFloat(),
                source.readString(),
                if (source.readInt() == 0) null else source.readFloat(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else Options.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else {
                    // The list capacity comes from the size written before the elements. Each
                    // child is rebuilt by this same CREATOR, so nesting goes as deep as the
                    // written data.
                    val childrenSize = source.readInt()
                    val children = ArrayList<Product>(childrenSize)
                    for (i in 0 until childrenSize) {
                        children.add(CREATOR.createFromParcel(source))
                    }
                    children
                },
                source.readString(),
                if (source.readInt() == 0) null else {
                    val mediaSize = source.readInt()
                    val media = ArrayList<ProductMedia>(mediaSize)
                    for (i in 0 until mediaSize) {
                        media.add(ProductMedia.CREATOR.createFromParcel(source))
                    }
                    media
                },
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else {
                    val optionsSize = source.readInt()
                    val options = ArrayList<CustomOption>(optionsSize)
                    for (i in 0 until optionsSize) {
                        options.add(parcelableCreator<CustomOption>().createFromParcel(source))
                    }
                    options
                },
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else ProductBanner.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else UpsellingAction.CREATOR.createFromParcel(source)
            )
        }

        /**
         * Returns an array of nulls of the requested size for the platform to fill; a size of 0
         * gives an empty array.
         */
        override fun newArray(size: Int): Array<Product?> {
            return Array(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }
}
