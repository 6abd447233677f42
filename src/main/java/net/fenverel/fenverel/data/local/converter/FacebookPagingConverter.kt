/*
 * Turns a FacebookPaging value into JSON and back through one Gson-backed JsonParser; without
 * @TypeConverter, Room does not pick these methods up, so callers invoke them directly.
 */
package net.fenverel.fenverel.data.local.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.facebook.FacebookPaging

object FacebookPagingConverter {
    private val jsonParser: JsonParser = GsonParser(Gson())

    /**
     * Converts a [FacebookPaging] object to a string
     */
    fun convertFacebookPaging(facebookPaging: FacebookPaging?): String {
        // The TypeToken hands the parser the target type; a null result becomes an empty string.
        return jsonParser.toJson(facebookPaging, object : TypeToken<FacebookPaging>() {}.type) ?: ""
    }

    /**
     * Converts a string to a [FacebookPaging] object
     */
    fun convertFacebookPaging(facebookPaging: String): FacebookPaging? {
        return jsonParser.fromJson(facebookPaging, object : TypeToken<FacebookPaging>() {}.type)
    }
}
