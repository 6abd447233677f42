/*
 * Stores StatusDetails in a single Room text column as JSON. Both directions go through a
 * JsonParser backed by Gson, using the same TypeToken type.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.StatusDetails

object StatusDetailsConverter {
    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertStatusDetails(statusDetails: StatusDetails?): String {
        val type = object : TypeToken<StatusDetails>() {}.type
        return jsonParser.toJson(statusDetails, type) ?: ""
    }

    @TypeConverter
    fun convertStatusDetails(statusDetails: String): StatusDetails? {
        val type = object : TypeToken<StatusDetails>() {}.type
        // A stored "null" reads back as null. Malformed JSON makes Gson throw instead of returning
        // null.
        return jsonParser.fromJson(statusDetails, type)
    }
}
