/*
 * Room converter pair that turns an order rating into JSON text for storage and parses that text
 * back on read, sharing one Gson-backed parser object.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.OrderRating

object OrderRatingConverter {

    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertOrderRating(orderRating: OrderRating?): String {
        // A null result from the parser falls back to an empty string so the column always
        // receives a String.
        return jsonParser.toJson(orderRating,object : TypeToken<OrderRating>() {}.type) ?: ""
    }

    @TypeConverter
    fun convertOrderRating(orderRating: String): OrderRating? {
        // Casting to the nullable type lets a null parse result reach Room unchanged.
        return jsonParser.fromJson(orderRating,object : TypeToken<OrderRating>() {}.type) as OrderRating?
    }
}
