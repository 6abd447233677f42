package net.fenverel.fenverel.data.api

import kotlinx.coroutines.flow.FlowCollector

import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.CanvasText

/**
 * Requests the formatted canvas text and emits it, or an error result
 * (code 600 when the request itself fails).
 */
internal suspend fun FlowCollector<Result<CanvasText>>.emitCanvasText(
    repo: ApiRepo,
    canvasType: Int,
    text: String
) {
    // Any exception from the request is turned into an emitted error result.
    val result: Result<CanvasText> = try {
        val canvasText = CanvasText()
        canvasText.canvasType = canvasType
        canvasText.text = text
        val response = repo.apiInterface.getFormatedCanvasText(canvasText)
        if (response.isSuccessful) {
            Result.success(response.body())
        } else {
            val responseBody = response.errorBody()
            // Either !! throws if the error body or its message is missing, which the catch
            // reports as 600 instead of the HTTP status.
            val message: String = repo.getErrorMessage(responseBody!!.charStream())?.message!!
            Result.error(message, response.code())
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        Result.error(repo.errorString, 600)
    }
    emit(result)
}
