/*
 * Lets Room keep a DeliveryData value in one text column, writing it as JSON and reading it back
 * through one shared Gson-backed JsonParser.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.DeliveryData

object DeliveryDataConverter {
    private val jsonParser: JsonParser = GsonParser(Gson())

    /**
     * Converts a [DeliveryData] object to a string
     */
    @TypeConverter
    fun convertDeliveryData(deliveryData: DeliveryData?): String {
        // A null JSON result is stored as an empty string, since this method must return a
        // non-null String.
        return jsonParser.toJson(deliveryData, object : TypeToken<DeliveryData>() {}.type) ?: ""
    }

    /**
     * Converts a string to a [DeliveryData] object
     */
    @TypeConverter
    fun convertDeliveryData(deliveryData: String): DeliveryData? {
        return jsonParser.fromJson(deliveryData, object : TypeToken<DeliveryData>() {}.type)
    }
}
