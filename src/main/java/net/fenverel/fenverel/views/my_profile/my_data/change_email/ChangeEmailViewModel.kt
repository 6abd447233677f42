/*
 * Sends a request to change the current user's email address and reports the result to observers
 * through one-shot events. The caller sets newEmail and then calls changeEmail. The old address is
 * read from the locally stored user when the request is built. Each result the API stream emits is
 * sent to one of three events: a success flag, an error on the new-address field, or a general
 * error message.
 */
package net.fenverel.fenverel.views.my_profile.my_data.change_email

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
import net.fenverel.fenverel.models.requests.EmailRequest

@HiltViewModel
class ChangeEmailViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val currentUserDao: CurrentUserDao
) : ViewModel() {


    val errorMessageLiveData = SingleLiveEvent<String>()
    val errorEmailLiveData = SingleLiveEvent<String>()
    val changeEmailLiveData = SingleLiveEvent<Boolean>()
    var newEmail: String = ""

    /**
     * Read again on every access. It gives an empty string when no user is stored locally.
     */
    val email: String
        get() {
            return currentUserDao.getCurrentUser()?.email ?: ""
        }

    fun changeEmail() {
        val request = EmailRequest(null, email, newEmail)
        viewModelScope.launch {
            apiRepo.changeEmail(request).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        changeEmailLiveData.postValue(true)
                    }
                    Result.Status.ERROR -> {
                        // A field error is posted only when its field is "newEmail"; errors for
                        // any other field post no event. Errors that name no field go to
                        // errorMessageLiveData.
                        if (it.field != null) {
                            when (it.field) {
                                "newEmail" -> {
                                    errorEmailLiveData.postValue(it.message!!)
                                }
                            }

                        } else {
                            errorMessageLiveData.postValue(it.message!!)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
