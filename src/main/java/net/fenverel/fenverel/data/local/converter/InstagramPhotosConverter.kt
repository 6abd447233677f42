package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.instagram.InstagramPhoto

object InstagramPhotosConverter {
    private val jsonParser: JsonParser = GsonParser(Gson())

    /**
     * Converts an array list of type [InstagramPhoto] to a string
     */
    @TypeConverter
    fun convertInstagramPhotos(instagramPhotos: ArrayList<InstagramPhoto>?): String {
        // The anonymous TypeToken holds ArrayList<InstagramPhoto> past erasure, so elements keep
        // their type. A null list or null parser result is stored as "".
        return jsonParser.toJson(instagramPhotos, object : TypeToken<ArrayList<InstagramPhoto>>() {}.type) ?: ""
    }

    /**
     * Converts a string to an array list of type [InstagramPhoto]
     */
    @TypeConverter
    fun convertInstagramPhotos(instagramPhotos: String): ArrayList<InstagramPhoto>? {
        // Reads with the writer's token. A null result reaches callers unchanged.
        return jsonParser.fromJson(instagramPhotos, object : TypeToken<ArrayList<InstagramPhoto>>() {}.type)
    }
}
