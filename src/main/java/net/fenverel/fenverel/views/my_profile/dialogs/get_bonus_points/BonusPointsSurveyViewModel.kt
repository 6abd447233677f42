package net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Survey

@HiltViewModel
class BonusPointsSurveyViewModel @Inject constructor(
    // Dependencies imported for the ViewModel to handle the data and business logic
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    val currentUserDao: CurrentUserDao
): ViewModel() {
    // Holds the survey answers, so submitSurvey() needs no arguments
    val survey = Survey()
    // SingleLiveEvent for observing error messages from the view model
    val errorMessageLiveData = SingleLiveEvent<String>()
    // SingleLiveEvent for observing success response of the survey
    val submitSurveySuccessLiveData = SingleLiveEvent<Boolean>()

    // Submits the answered survey to the server
    fun submitSurvey() {
        // coroutine for asynchronous processing
        viewModelScope.launch {
            // sends the survey and collects the results
            apiRepo.submitSurvey(survey = survey).collect {
                // Every emitted status other than SUCCESS counts as an error and needs a non-null
                // message.
                when (it.status) {
                    // on success response
                    Result.Status.SUCCESS -> {
                        // A SUCCESS result must carry nested user data, or this throws.
                        it.data?.data!!.let { userInfo ->
                            // Updating the CurrentUser stored in the DB/ Allows other aspects of the app to use the updated data
                            val currentUser = currentUserDao.getCurrentUser()
                            // With no stored current user, the local update is skipped but success
                            // is still posted.
                            currentUser?.let { current ->
                                current.hasAnsweredSurvey = userInfo.hasAnsweredSurvey
                                // Only these two fields are copied from the response. The rest of
                                // the stored user stays as it was.
                                current.referralPoints = userInfo.referralPoints
                                currentUserDao.updateCurrentUser(current)
                            }
                        }
                        // submit Survey Response were successful
                        submitSurveySuccessLiveData.postValue(true)
                    }
                    else -> {
                        errorMessageLiveData.postValue(it.message!!)
                    }
                }
            }
        }
    }
}
