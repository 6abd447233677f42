/*
 * Room converter pair for a list of order rating types, written as one JSON string and rebuilt
 * into an ArrayList when read through a shared Gson-backed parser.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.OrderRatingType

object OrderRatingTypesConverter {

    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertCategories(categories: ArrayList<OrderRatingType>?): String {
        // The TypeToken carries the ArrayList element type through erasure; a null list or null
        // parser output is stored as an empty string.
        return jsonParser.toJson(categories,object : TypeToken<ArrayList<OrderRatingType>>() {}.type) ?: ""
    }

    @TypeConverter
    fun convertCategories(categories: String): ArrayList<OrderRatingType>? {
        // The reading side must use the same list TypeToken as the writing side to get the element
        // class back.
        return jsonParser.fromJson(categories,object : TypeToken<ArrayList<OrderRatingType>>() {}.type) as ArrayList<OrderRatingType>?
    }
}
