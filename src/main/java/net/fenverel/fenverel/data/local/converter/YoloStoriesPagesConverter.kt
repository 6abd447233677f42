/*
 * Stores a list of Photo pages in one Room text column as a JSON array. It rebuilds the list from
 * that JSON through a Gson-backed JsonParser.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.Photo

object YoloStoriesPagesConverter {
    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertYoloStoriesPages(yoloStoriesPages: ArrayList<Photo>): String {
        // The anonymous TypeToken subclass keeps the Photo type argument, so Gson builds Photo
        // elements instead of generic maps.
        val type = object : TypeToken<ArrayList<Photo>>() {}.type
        return jsonParser.toJson(yoloStoriesPages, type) ?: ""
    }

    @TypeConverter
    fun convertYoloStoriesPages(yoloStoriesPages: String): ArrayList<Photo>? {
        val type = object : TypeToken<ArrayList<Photo>>() {}.type
        // Empty text makes Gson return null, which is why the result is nullable.
        return jsonParser.fromJson(yoloStoriesPages, type)
    }
}
