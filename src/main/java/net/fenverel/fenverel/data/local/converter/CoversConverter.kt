/*
 * Room type converters that store an ArrayList of Cover as JSON text and parse it back. The
 * TypeToken carries the element type that the parser needs for both directions.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.Cover

/**
 * Cover va Json o'tasida konvertatsiya uchun
 */
object CoversConverter {

    private val jsonParser: JsonParser = GsonParser(Gson())

    /**
     * Accepts a null list and hands it to the parser. An empty string is stored when the parser
     * returns null.
     */
    @TypeConverter
    fun convertCovers(covers: ArrayList<Cover>?): String {
        return jsonParser.toJson(covers, object : TypeToken<ArrayList<Cover>>() {}.type) ?: ""
    }

    @TypeConverter
    fun convertCovers(covers: String): ArrayList<Cover>? = jsonParser.fromJson(covers, object : TypeToken<ArrayList<Cover>>() {}.type) as ArrayList<Cover>?
}
