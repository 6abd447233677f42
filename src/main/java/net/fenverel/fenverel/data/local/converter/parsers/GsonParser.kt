/*
 * Implements JsonParser by passing each call straight to Gson. It uses a fresh default Gson unless
 * the caller supplies one.
 */
package net.fenverel.fenverel.data.local.converter.parsers

import com.google.gson.Gson

import java.lang.reflect.Type

class GsonParser(private val gson: Gson = Gson()) : JsonParser {
    override fun <T> fromJson(json: String, type: Type): T {
        return gson.fromJson(json, type)
    }

    override fun <T> toJson(obj: T, type: Type): String? {
        return gson.toJson(obj, type)
    }
}
