/*
 * Room type converters that store an ArrayList of Category as JSON text and rebuild it. The
 * anonymous TypeToken subclass keeps the element type, which erasure would otherwise drop, so Gson
 * creates Category elements.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.Category

/**
 * Каталок ва Json ўтасида конвертация учун
 */
object CategoriesConverter {

    private val jsonParser: JsonParser = GsonParser(Gson())

    @TypeConverter
    fun convertCategories(categories: ArrayList<Category>): String {
        return jsonParser.toJson(categories, object : TypeToken<ArrayList<Category>>() {}.type) ?: ""
    }

    /**
     * The cast checks only that the result is an ArrayList, because element types are erased at
     * runtime.
     */
    @TypeConverter
    fun convertCategories(categories: String): ArrayList<Category>? = jsonParser.fromJson(categories, object : TypeToken<ArrayList<Category>>() {}.type) as ArrayList<Category>?
}
