package net.fenverel.fenverel.data.api

import com.google.gson.Gson
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.AddSessionRequest
import net.fenverel.fenverel.models.Notification
import net.fenverel.fenverel.models.SurveyBonus
import net.fenverel.fenverel.models.SurveyBonusAnswer
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Each call returns a cold Flow that emits at most one Result.
 */
class ApiRepo {

    private val apiInterface: ApiInterface
    //api call functions

    suspend fun checkSurvey(): Flow<Result<SurveyBonus>> {
        // Nothing is requested until the flow is collected, and each collection repeats the
        // request.
        return flow{
            // Any exception, from the network call or from error parsing, is only printed, so
            // collectors see the flow complete with nothing emitted.
            try {
                val response = apiInterface.checkSurvey()
                if(response.isSuccessful){
                    // The body is logged as JSON and then emitted, even if it is null.
                    Timber.e(Gson().toJson(response.body()))
                    emit(Result.success(response.body()))
                }else{
                    // A non-2xx reply becomes Result.error with the parsed message and the HTTP
                    // code. If the error body or its message is null, the !! throws and the catch
                    // below ends the flow with no emission.
                    emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun answerSurvey(answers: ArrayList<SurveyBonusAnswer>): Flow<Result<Notification>> {
        return flow{
            try {
                val response = apiInterface.answerSurvey(answers)
                if(response.isSuccessful){
                    Timber.e(Gson().toJson(response.body()))
                    emit(Result.success(response.body()))
                }else{
                    emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun closeSurvey(surveyId: Int): Flow<Result<ResponseBody>> {
        return flow{
            try {
                val response = apiInterface.closeSurvey(surveyId)
                if(response.isSuccessful){
                    Timber.e(Gson().toJson(response.body()))
                    emit(Result.success(response.body()))
                }else{
                    emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun addSession(addSessionReq: AddSessionRequest): Flow<Result<ResponseBody>> {
        return flow{
            try {
                val response = apiInterface.addSession(addSessionReq)
                if(response.isSuccessful){
                    Timber.e(Gson().toJson(response.body()))
                    emit(Result.success(response.body()))
                }else{
                    emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

}
