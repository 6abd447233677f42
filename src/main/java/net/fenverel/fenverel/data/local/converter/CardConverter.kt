/*
 * A pair of Room type converters that turn a Card into JSON text and back through a Gson-backed
 * parser, with the TypeToken naming the target type.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.Card

/**
 * Card va Json o'tasida konvertatsiya uchun
 */
object CardConverter {

    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertCard(card: Card?): String {
        return jsonParser.toJson(card, object : TypeToken<Card>() {}.type) ?: ""
    }

    /**
     * The cast accepts a null result. A non-null result of another class would throw
     * ClassCastException.
     */
    @TypeConverter
    fun convertCard(card: String): Card? = jsonParser.fromJson(card, object : TypeToken<Card>() {}.type) as Card?
}
