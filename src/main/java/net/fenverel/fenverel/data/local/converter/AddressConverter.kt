/*
 * A pair of Room type converters that store an Address as JSON text and read it back through a
 * Gson-backed parser. The TypeToken passes the exact Address type in both directions.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.Address

/**
 * Manzil va Json o'tasida konvertatsiya uchun
 */
object AddressConverter {

    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertAddress(address: Address?): String {
        // A null result from the parser becomes an empty string, so the function keeps its
        // non-null String return.
        return jsonParser.toJson(address, object : TypeToken<Address>() {}.type) ?: ""
    }

    @TypeConverter
    fun convertAddress(address: String): Address? = jsonParser.fromJson(address, object : TypeToken<Address>() {}.type) as Address?
}
