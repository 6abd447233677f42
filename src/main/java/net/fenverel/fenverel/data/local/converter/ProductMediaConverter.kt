/*
 * Room converter pair that stores a product's media list as one JSON string and rebuilds the
 * ArrayList on read, sharing a single Gson-backed parser between both overloads.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.ProductMedia

object ProductMediaConverter {

    private val jsonParser: JsonParser = GsonParser(Gson())

    /**
     * A product without media (e.g. a product group) is stored too; the reading side may return
     * null.
     */
    @TypeConverter
    fun convertProductImages(productMedia: ArrayList<ProductMedia>?): String {
        // The TypeToken subclass keeps ProductMedia as the element type at runtime; a null list or
        // null parser output is stored as an empty string.
        return jsonParser.toJson(productMedia,object : TypeToken<ArrayList<ProductMedia>>() {}.type) ?: ""
    }

    @TypeConverter
    fun convertProductImages(productMedia: String): ArrayList<ProductMedia>? {
        // A null parse result is returned as is, so callers must handle a missing list.
        return jsonParser.fromJson(productMedia,object : TypeToken<ArrayList<ProductMedia>>() {}.type) as ArrayList<ProductMedia>?
    }
}
