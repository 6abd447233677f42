/*
 * Sends a password-reset request for an email and turns each emitted Result into one-shot events:
 * true on resetPasswordLiveData when the response carries a link, otherwise a message on
 * errorMessageLiveData. The work runs in viewModelScope, so collection is cancelled when the
 * ViewModel is cleared.
 */
package net.fenverel.fenverel.views.login_register.login.forgot_password

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.requests.EmailRequest

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val apiRepo: ApiRepo, val sp: SharedPreferences
) : ViewModel() {
    val errorMessageLiveData = SingleLiveEvent<String>()
    val resetPasswordLiveData = SingleLiveEvent<Boolean>()

    fun resetPassword(email: String) {
        viewModelScope.launch {
            apiRepo.resetPassword(
                EmailRequest(
                    email, null, null
                )
            ).collect {
                // Statuses other than SUCCESS and ERROR post nothing.
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // A SUCCESS with null data posts no event at all.
                        it.data?.let {
                            if (it.link != null) {
                                resetPasswordLiveData.postValue(true)
                            } else {
                                // This message comes from the response body, unlike the ERROR
                                // branch, which uses the Result's own message.
                                errorMessageLiveData.postValue(it.message!!)
                            }
                        }
                    }
                    Result.Status.ERROR -> errorMessageLiveData.postValue(it.message!!)
                    else -> {}
                }
            }
        }
    }
}
