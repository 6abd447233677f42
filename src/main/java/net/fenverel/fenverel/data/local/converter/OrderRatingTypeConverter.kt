/*
 * Stores a single order rating type as JSON text and reads it back, with both overloads going
 * through the same Gson-backed parser held by this object.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.OrderRatingType

object OrderRatingTypeConverter {

    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertOrderRatingType(orderRatingType: OrderRatingType?): String {
        // The written type and the read type use the same TypeToken, so a stored value parses back
        // as the same class.
        return jsonParser.toJson(orderRatingType,object : TypeToken<OrderRatingType>() {}.type) ?: ""
    }

    @TypeConverter
    fun convertOrderRatingType(orderRatingType: String): OrderRatingType? {
        // Returns null whenever the parser yields null.
        return jsonParser.fromJson(orderRatingType,object : TypeToken<OrderRatingType>() {}.type) as OrderRatingType?
    }
}
