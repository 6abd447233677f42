/*
 * Names a cover category with an image and a type; Room stores it in cover_categories, and
 * Parcelize also writes its nested Cover list.
 */
package net.fenverel.fenverel.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

@Parcelize
@Entity(tableName = "cover_categories")
data class CoverCategory(@PrimaryKey var id: Int = -1,
                         var name: String? = null,
                         var image: String? = null,
                         var type: Int? = null,
                         var covers: ArrayList<Cover>? = null) : Parcelable {

    /**
     * Zero, since no parceled field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
