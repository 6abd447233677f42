/*
 * Room type converters that store an ArrayList of Country as JSON text and parse it back. The
 * TypeToken keeps the generic element type so the parser can build Country objects.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.Country

/**
 * Мамлакатлар ва Json ўтасида конвертация учун
 */
object CountriesConverter {

    private val jsonParser: JsonParser = GsonParser(Gson())

    /**
     * The list parameter is non-null, and a null parser result is written as an empty string.
     */
    @TypeConverter
    fun convertCountries(countries: ArrayList<Country>): String {
        return jsonParser.toJson(countries, object : TypeToken<ArrayList<Country>>() {}.type) ?: ""
    }

    @TypeConverter
    fun convertCountries(countries: String): ArrayList<Country>? = jsonParser.fromJson(countries, object : TypeToken<ArrayList<Country>>() {}.type) as ArrayList<Country>?
}
