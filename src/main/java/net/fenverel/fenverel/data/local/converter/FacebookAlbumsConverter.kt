package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.facebook.FacebookAlbum

object FacebookAlbumsConverter {
    private val jsonParser: JsonParser = GsonParser(Gson())

    /**
     * Converts an array list of type [FacebookAlbum] to a string
     */
    @TypeConverter
    fun convertFacebookAlbums(facebookAlbums: ArrayList<FacebookAlbum>?): String {
        // The TypeToken subclass carries ArrayList<FacebookAlbum> past erasure, so each element is
        // written as an album. A null result is stored as "".
        return jsonParser.toJson(facebookAlbums, object : TypeToken<ArrayList<FacebookAlbum>>() {}.type) ?: ""
    }

    /**
     * Converts a string to an array list of type [FacebookAlbum]
     */
    @TypeConverter
    fun convertFacebookAlbums(facebookAlbums: String): ArrayList<FacebookAlbum>? {
        // Shares the writer's token type. A change to one overload must be matched in the other.
        return jsonParser.fromJson(facebookAlbums, object : TypeToken<ArrayList<FacebookAlbum>>() {}.type)
    }
}
