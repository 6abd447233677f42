/*
 * Stores a product banner as JSON text in one column and rebuilds it on read, using a single
 * parser on Gson shared by both overloads of this object.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.ProductBanner

object ProductBannerConverter {

    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertProductBanner(productBanner: ProductBanner?): String {
        // A null result from the parser is replaced with an empty string so Room always gets a
        // String.
        return jsonParser.toJson(productBanner,object : TypeToken<ProductBanner>() {}.type) ?: ""
    }

    @TypeConverter
    fun convertProductBanner(productBanner: String): ProductBanner? {
        // The reading side yields null whenever the parser yields null.
        return jsonParser.fromJson(productBanner,object : TypeToken<ProductBanner>() {}.type) as ProductBanner?
    }
}
