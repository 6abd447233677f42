package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.facebook.FacebookPhoto

object FacebookPhotosConverter {
    private val jsonParser: JsonParser = GsonParser(Gson())

    /**
     * Converts an array list of type [FacebookPhoto] to a string
     */
    @TypeConverter
    fun convertFacebookPhotos(facebookPhotos: ArrayList<FacebookPhoto>?): String {
        // The anonymous TypeToken keeps FacebookPhoto as the element type despite erasure. A null
        // result from the parser becomes an empty string.
        return jsonParser.toJson(facebookPhotos, object : TypeToken<ArrayList<FacebookPhoto>>() {}.type) ?: ""
    }

    /**
     * Converts a string to an array list of type [FacebookPhoto]
     */
    @TypeConverter
    fun convertFacebookPhotos(facebookPhotos: String): ArrayList<FacebookPhoto>? {
        // Uses the same list token as the writer, so stored strings read back as FacebookPhoto
        // elements.
        return jsonParser.fromJson(facebookPhotos, object : TypeToken<ArrayList<FacebookPhoto>>() {}.type)
    }
}
