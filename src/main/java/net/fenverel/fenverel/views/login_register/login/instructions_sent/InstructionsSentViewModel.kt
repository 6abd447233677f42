/*
 * Sends a password-reset request for an email address and reports the outcome through two one-shot
 * events that the screen observes. The repository's flow is collected on viewModelScope, and each
 * emitted Result is sorted by its status: success, error, or any other status, which posts
 * nothing.
 */
package net.fenverel.fenverel.views.login_register.login.instructions_sent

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
class InstructionsSentViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences) : ViewModel() {

    val errorMessageLiveData = SingleLiveEvent<String>()
    val successMessageLiveData = SingleLiveEvent<String>()

    fun resetPassword(email: String) {

        viewModelScope.launch {
            apiRepo.resetPassword(EmailRequest(email, null, null)).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // When a successful result carries no data, neither event fires.
                        it.data?.let { response ->
                            response.link?.let {
                                // The presence of a link decides which event fires. Only the
                                // message is forwarded, and the `!!` throws if the message is
                                // null.
                                successMessageLiveData.postValue(response.message!!)
                            } ?: kotlin.run {
                                errorMessageLiveData.postValue(response.message!!)
                            }
                        }
                    }
                    // The error event receives the Result's own message, not a response body.
                    Result.Status.ERROR -> errorMessageLiveData.postValue(it.message!!)
                    else -> { }
                }
            }
        }
    }
}
