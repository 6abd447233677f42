/*
 * Stores a list of products as one JSON string in a Room column and parses it back into an
 * ArrayList, with both overloads using one parser built on Gson.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.Product

object ProductsConverter {

    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertProducts(products: ArrayList<Product>?): String {
        // The element type is kept through the TypeToken subclass; a null parser result is stored
        // as an empty string.
        return jsonParser.toJson(products,object : TypeToken<ArrayList<Product>>() {}.type) ?: ""
    }

    @TypeConverter
    fun convertProducts(products: String): ArrayList<Product>? {
        // Uses the same list token as the writing side, and returns null if the parser does.
        return jsonParser.fromJson(products,object : TypeToken<ArrayList<Product>>() {}.type) as ArrayList<Product>?
    }
}
