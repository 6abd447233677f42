package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.google.GooglePhoto

object GooglePhotosConverter {
    private val jsonParser: JsonParser = GsonParser(Gson())

    /**
     * Converts an array list of type [GooglePhoto] to a string
     */
    @TypeConverter
    fun convertGooglePhotos(googlePhotos: ArrayList<GooglePhoto>?): String {
        // The TypeToken subclass preserves the GooglePhoto element type at runtime. A null list or
        // null parser result is stored as "".
        return jsonParser.toJson(googlePhotos, object : TypeToken<ArrayList<GooglePhoto>>() {}.type) ?: ""
    }

    /**
     * Converts a string to an array list of type [GooglePhoto]
     */
    @TypeConverter
    fun convertGooglePhotos(googlePhotos: String): ArrayList<GooglePhoto>? {
        // Mirrors the writer's token. The result may be null and must be checked.
        return jsonParser.fromJson(googlePhotos, object : TypeToken<ArrayList<GooglePhoto>>() {}.type)
    }
}
