/*
 * Bundles several lists (banners, paying methods, products, categories), two single objects and a
 * crop video URL into one value that can be passed through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay mirror images: the same field order, with a presence flag,
 * then a size, then elements for each list. Each nested element writes itself with its own
 * writeToParcel and is read back by its type's creator, so any change to a nested type's layout
 * affects this stream as well.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The lists default to empty lists, not null, so a newly built instance writes flag 1 and size 0
 * for each list; only info, orderRating and cropVideoUrl start as null.
 */
data class AppData(
    var banners: ArrayList<Banner>? = arrayListOf(),
    var payingMethods: ArrayList<PayingMethod>? = arrayListOf(),
    var products: ArrayList<Product>? = arrayListOf(),
    var categories: ArrayList<Category>? = arrayListOf(),
    var info: Info? = null,
    var orderRating: OrderRating? = null,
    var cropVideoUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag, lists also by their size
        val banners = this.banners
        if (banners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many records to read and
            // can presize its ArrayList; two banners give 1, 2 and then two banner records, while
            // a null list gives a single 0 with no size.
            parcel.writeInt(banners.size)
            for (banner in banners) {
                banner.writeToParcel(parcel, flags)
            }
        }
        val payingMethods = this.payingMethods
        if (payingMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payingMethods.size)
            for (method in payingMethods) {
                method.writeToParcel(parcel, flags)
            }
        }
        val products = this.products
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
        val categories = this.categories
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(parcel, flags)
            }
        }
        // Single objects get a flag but no size; when the flag is 1, the nested record follows
        // directly.
        val info = this.info
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
        val orderRating = this.orderRating
        if (orderRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderRating.writeToParcel(parcel, flags)
        }
        // writeString can store null itself, so this field needs no presence flag; it is read back
        // last by readString.
        parcel.writeString(this.cropVideoUrl)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    /**
     * The companion is named CREATOR, which is the name the Parcelable machinery looks for when it
     * rebuilds an AppData.
     */
    companion object CREATOR : Parcelable.Creator<AppData> {
        override fun createFromParcel(parcel: Parcel): AppData {
            // Every read here must match the write order exactly; reading one int too few or too
            // many shifts every later field.
            val banners = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Banner>(size)
                for (i in 0 until size) {
                    list.add(Banner.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val payingMethods = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<PayingMethod>(size)
                for (i in 0 until size) {
                    list.add(PayingMethod.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val products = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Product>(size)
                for (i in 0 until size) {
                    list.add(Product.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val categories = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Category>(size)
                for (i in 0 until size) {
                    // Categories get their creator through the kotlinx.parcelize helper rather
                    // than a companion CREATOR; the writer still calls category.writeToParcel, so
                    // both sides depend on Category's own layout.
                    list.add(parcelableCreator<Category>().createFromParcel(parcel))
                }
                list
            }
            val info = if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel)
            val orderRating = if (parcel.readInt() == 0) null else OrderRating.CREATOR.createFromParcel(parcel)
            val cropVideoUrl = parcel.readString()
            return AppData(banners, payingMethods, products, categories, info, orderRating, cropVideoUrl)
        }

        override fun newArray(size: Int): Array<AppData?> {
            return arrayOfNulls(size)
        }
    }
}
