/*
 * Stores an Options value in one Room text column as JSON and reads it back through a shared
 * Gson-backed JsonParser.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.Options

object OptionsConverter {
    private val jsonParser: JsonParser = GsonParser(Gson())

    /**
     * Converts an [Options] object to a string
     */
    @TypeConverter
    fun convertOptions(options: Options): String {
        // The parameter is non-null, unlike the nullable result of the read side; a null JSON
        // result is stored as an empty string.
        return jsonParser.toJson(options, object : TypeToken<Options>() {}.type) ?: ""
    }

    /**
     * Converts a string to an [Options] object
     */
    @TypeConverter
    fun convertOptions(options: String): Options? {
        return jsonParser.fromJson(options, object : TypeToken<Options>() {}.type)
    }
}
