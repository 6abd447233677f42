/*
 * Turns an UpsellingAction into a JSON string for Room and parses it back. It delegates to a
 * JsonParser backed by Gson and describes the value with a TypeToken.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.UpsellingAction

object UpsellingActionConverter {
    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertUpsellingAction(upsellingAction: UpsellingAction?): String {
        val type = object : TypeToken<UpsellingAction>() {}.type
        // If the parser returns null, the column gets an empty string. A null action normally
        // comes back from Gson as "null".
        return jsonParser.toJson(upsellingAction, type) ?: ""
    }

    @TypeConverter
    fun convertUpsellingAction(upsellingAction: String): UpsellingAction? {
        val type = object : TypeToken<UpsellingAction>() {}.type
        return jsonParser.fromJson(upsellingAction, type)
    }
}
