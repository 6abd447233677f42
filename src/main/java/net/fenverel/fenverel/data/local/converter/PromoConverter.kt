/*
 * Lets Room keep a nullable Promo in one text column. It writes the Promo out as JSON and reads it
 * back through the JsonParser interface, which is backed by a Gson instance.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.Promo

object PromoConverter {
    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertPromo(promo: Promo?): String {
        val type = object : TypeToken<Promo?>() {}.type
        // For a null promo, Gson writes the text "null". The empty-string fallback is used only
        // when the parser itself returns null.
        return jsonParser.toJson(promo, type) ?: ""
    }

    @TypeConverter
    fun convertPromo(promo: String): Promo? {
        val type = object : TypeToken<Promo>() {}.type
        return jsonParser.fromJson(promo, type)
    }
}
