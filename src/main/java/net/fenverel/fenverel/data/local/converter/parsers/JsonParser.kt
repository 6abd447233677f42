/*
 * Converts values to and from JSON against an explicit reflective Type, so generic arguments are
 * kept.
 */
package net.fenverel.fenverel.data.local.converter.parsers

import java.lang.reflect.Type

interface JsonParser {
    fun <T> fromJson(
        json: String,
        type: Type
    ): T?

    fun <T> toJson(
        obj: T,
        type: Type
    ): String?
}
