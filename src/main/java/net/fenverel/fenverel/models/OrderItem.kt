/*
 * Declares the order item as a Room entity stored in the order_items table and as a Parcelable
 * that can be passed between Android components. writeToParcel and CREATOR.createFromParcel must
 * read and write the same fields in the same order, because the parcel has no field names.
 * fileType is declared outside the constructor, so it is written last and set after construction.
 * activated is computed from status and is never parceled.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "order_items")
data class OrderItem(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "item_id_dao")
    var idDao: Int? = null,
    var id: Int? = null,
    var coverId: Int? = null,
    @ColumnInfo(name = "item_order_id")
    var orderId: Int = -1,
    @ColumnInfo(name = "data")
    var productId: Int = -1,
    var status: Int = -1,
    var product: Product? = null,
    var folderUri: String? = null,
    @ColumnInfo(name = "folder_name")
    var folderName: String? = null,
    var numOfPhotos: Int = -1,
    var priceLabel: String = "",
    var upsellingActionId: Int? = null,
    var upsellingTargetProductId: Int? = null,
    var face: Photo? = null,
    var isLatin: Boolean? = null,
    var canvasText: String? = null,
    var yoloStoriesPages: ArrayList<Photo> = arrayListOf()
) : Parcelable {
    // The active item is the one with status -1; the column is written from status on every save.
    var activated: Boolean = false
        get() = status == -1

    // Photo source of the item ('mobile', 'google', 'facebook', 'instagram'), set as its photos are chosen.
    @ColumnInfo(name = "file_type")
    var fileType: String? = null

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 marker telling whether a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (idDao == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(idDao!!)
            }
            if (id == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(id!!)
            }
            if (coverId == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(coverId!!)
            }
            // Non-nullable ints are written directly with no marker, so the reader takes exactly
            // one int for each.
            this.writeInt(orderId)
            this.writeInt(productId)
            this.writeInt(status)
            if (product == null) this.writeInt(0) else {
                this.writeInt(1)
                // The nested product's bytes are written inline, so Product.CREATOR must consume
                // exactly these bytes before the next field is read.
                product!!.writeToParcel(this, flags)
            }
            // writeString encodes null itself, so strings need no marker.
            this.writeString(folderUri)
            this.writeString(folderName)
            this.writeInt(numOfPhotos)
            this.writeString(priceLabel)
            if (upsellingActionId == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(upsellingActionId!!)
            }
            if (upsellingTargetProductId == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(upsellingTargetProductId!!)
            }
            if (face == null) this.writeInt(0) else {
                this.writeInt(1)
                face!!.writeToParcel(this, flags)
            }
            if (isLatin == null) this.writeInt(0) else {
                this.writeInt(1)
                // The Boolean becomes two ints: true gives 1,1, false gives 1,0, and null gives
                // only 0.
                this.writeInt(if (isLatin!!) 1 else 0)
            }
            this.writeString(canvasText)
            // The list is written as its size followed by each photo, so the reader knows how many
            // photos to read.
            this.writeInt(yoloStoriesPages.size)
            yoloStoriesPages.forEach { photo ->
                photo.writeToParcel(this, flags)
            }
            // fileType goes last because it is not a constructor parameter and is restored after
            // construction.
            this.writeString(fileType)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            // For idDao = 5 the ints 1,5 yield 5, while a leading 0 yields null without reading a
            // value.
            val idDao: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val id: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val coverId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val orderId: Int = parcel.readInt()
            val productId: Int = parcel.readInt()
            val status: Int = parcel.readInt()
            val product: Product? = if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel)
            val folderUri: String? = parcel.readString()
            val folderName: String? = parcel.readString()
            val numOfPhotos: Int = parcel.readInt()
            // The !! depends on writeToParcel always writing a non-null priceLabel.
            val priceLabel: String = parcel.readString()!!
            val upsellingActionId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val upsellingTargetProductId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val face: Photo? = if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel)
            // Any nonzero value reads as true.
            val isLatin: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val canvasText: String? = parcel.readString()
            val pagesSize: Int = parcel.readInt()
            // The list is presized to the stored count, and a count of 0 leaves it empty without
            // entering the loop.
            val yoloStoriesPages: ArrayList<Photo> = ArrayList(pagesSize)
            for (i in 0 until pagesSize) {
                yoloStoriesPages.add(Photo.CREATOR.createFromParcel(parcel))
            }
            val fileType: String? = parcel.readString()
            // Arguments are passed in constructor order, and also sets fileType on the new item.
            return OrderItem(idDao,
                id,
                coverId,
                orderId,
                productId,
                status,
                product,
                folderUri,
                folderName,
                numOfPhotos,
                priceLabel,
                upsellingActionId,
                upsellingTargetProductId,
                face,
                isLatin,
                canvasText,
                yoloStoriesPages).also { it.fileType = fileType }
        }

        /**
         * Android uses this to build arrays of OrderItem when unparceling.
         */
        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
