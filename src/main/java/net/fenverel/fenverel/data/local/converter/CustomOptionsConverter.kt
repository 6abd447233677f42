package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.CustomOption

object CustomOptionsConverter {
    private val jsonParser: JsonParser = GsonParser(Gson())

    /**
     * Converts an array list of type [CustomOption] to a string
     */
    @TypeConverter
    fun convertCustomOptions(customOptions: ArrayList<CustomOption>?): String {
        // The anonymous TypeToken subclass keeps the CustomOption element type at runtime, which
        // erasure would drop. A null result is stored as "".
        return jsonParser.toJson(customOptions, object : TypeToken<ArrayList<CustomOption>>() {}.type) ?: ""
    }

    /**
     * Converts a string to an array list of type [CustomOption]
     */
    @TypeConverter
    fun convertCustomOptions(customOptions: String): ArrayList<CustomOption>? {
        // Reads with the same TypeToken as the writer above. The result may be null, so callers
        // must check it.
        return jsonParser.fromJson(customOptions, object : TypeToken<ArrayList<CustomOption>>() {}.type)
    }
}
