/*
 * Stores a Photo in one Room text column as JSON and rebuilds it on read, both overloads sharing
 * one Gson-backed JsonParser.
 */
package net.fenverel.fenverel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenverel.fenverel.data.local.converter.parsers.GsonParser
import net.fenverel.fenverel.data.local.converter.parsers.JsonParser
import net.fenverel.fenverel.models.Photo

object FaceConverter {
    private val jsonParser: JsonParser = GsonParser(Gson())

    /**
     * Converts a [Photo] object to a string
     */
    @TypeConverter
    fun convertFace(face: Photo?): String {
        return jsonParser.toJson(face, object : TypeToken<Photo>() {}.type) ?: ""
    }

    /**
     * Converts a string to a [Photo] object
     */
    @TypeConverter
    fun convertFace(face: String): Photo? {
        // The result is nullable, so callers reading a face column must handle a missing Photo.
        return jsonParser.fromJson(face, object : TypeToken<Photo>() {}.type)
    }
}
