/*
 * Room converter pair that stores an order's item list as one JSON text column and rebuilds the
 * list when a row is read; both directions share a single parser built on Gson.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.OrderItem

object OrderItemsConverter {

    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertOrderItems(orderItems: ArrayList<OrderItem>): String {
        // The anonymous TypeToken subclass keeps the element type at runtime, which erasure would
        // otherwise drop; a null parser result is stored as an empty string.
        return jsonParser.toJson(orderItems,object : TypeToken<ArrayList<OrderItem>>() {}.type) ?: ""
    }

    @TypeConverter
    fun convertOrderItems(orderItems: String): ArrayList<OrderItem>? {
        return jsonParser.fromJson(orderItems,object : TypeToken<ArrayList<OrderItem>>() {}.type) as ArrayList<OrderItem>?
    }
}
