/*
 * Room converter pair that stores a paying method as JSON text and parses it back on read, both
 * steps routed through one Gson-backed parser.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.PayingMethod

object PayingMethodConverter {

    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertPayingMethod(payingMethod: PayingMethod?): String {
        // A null paying method still produces a String for the column, because a null parser
        // result becomes an empty string.
        return jsonParser.toJson(payingMethod,object : TypeToken<PayingMethod>() {}.type) ?: ""
    }

    @TypeConverter
    fun convertPayingMethod(payingMethod: String): PayingMethod? {
        // The cast is to the nullable type, so a null parse result is passed through.
        return jsonParser.fromJson(payingMethod,object : TypeToken<PayingMethod>() {}.type) as PayingMethod?
    }
}
