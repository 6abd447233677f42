/*
 * Subclassing TypeToken captures the ErrorResponse type at runtime for Gson deserialization.
 */
package net.fenverel.fenverel.data.api

import com.google.gson.reflect.TypeToken

import net.fenverel.fenverel.models.responses.ErrorResponse

internal class ErrorResponseToken : TypeToken<ErrorResponse>()
