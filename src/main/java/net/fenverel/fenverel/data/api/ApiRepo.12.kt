package net.fenverel.fenverel.data.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.CanvasText
import net.fenverel.fenverel.models.Filter
import net.fenverel.fenverel.models.Notification
import net.fenverel.fenverel.models.Survey
import net.fenverel.fenverel.models.responses.SurveyResponse

/*
 * Repository that wraps API calls as flows. Each flow emits a success result
 * or an error result built from the response, and falls back to the error
 * string when the call throws.
 */
class ApiRepo(
    private val apiInterface: ApiInterface,
    private val errorString: String
) {

    /**
     * The flow is cold, so each collection sends the request again and emits exactly one result.
     * The other methods follow the same pattern.
     */
    suspend fun getNotifications(filter: Filter): Flow<Result<ArrayList<Notification>>> = flow {
        try {
            val response = apiInterface.notifications(filter)
            if (response.isSuccessful) {
                // Retrofit's body() can be null, for example on a 204 reply, so a success result
                // may carry null data.
                emit(Result.success(response.body()))
            } else {
                // If the error body is missing or its parsed message is null, the !! throws a
                // NullPointerException. The catch below turns that into errorString with code 600,
                // not the server's code.
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 600 is outside the HTTP status range, so collectors can tell a thrown failure from a
            // server reply.
            emit(Result.error(errorString, 600))
        }
    }

    suspend fun getNotificationById(id: Int): Flow<Result<Notification>> = flow {
        try {
            val response = apiInterface.getNotificationById(id)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

    suspend fun getPushNotificationById(id: Int): Flow<Result<Notification>> = flow {
        try {
            val response = apiInterface.getPushNotificationById(id)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

    suspend fun submitSurvey(survey: Survey): Flow<Result<SurveyResponse>> = flow {
        try {
            val response = apiInterface.submitSurvey(survey)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

    suspend fun getCanvasText(text: String, canvasType: Int): Flow<Result<CanvasText>> = flow {
        try {
            val response = apiInterface.getCanvasText(text, canvasType)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

}
