/*
 * Room converter pair that writes one product as JSON text and reads it back, both directions
 * sharing a single Gson-backed parser.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.Product

object ProductConverter {

    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertProduct(product: Product?): String {
        // Product? and Product map to the same Java type, so this token matches the one used for
        // reading; a null result falls back to an empty string.
        return jsonParser.toJson(product,object : TypeToken<Product?>() {}.type) ?: ""
    }

    @TypeConverter
    fun convertProduct(product: String): Product? {
        return jsonParser.fromJson(product,object : TypeToken<Product>() {}.type) as Product?
    }
}
