/*
 * Submits a password change and, on success, saves the user that the API returns into local
 * storage before reporting completion. passwordRequest is lateinit, so it must be assigned before
 * updatePassword is called, or reading it throws. Errors come back as messages through a one-shot
 * event.
 */
package net.fenverel.fenverel.views.my_profile.my_data.change_password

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
import net.fenverel.fenverel.models.requests.PasswordRequest

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val currentUserDao: CurrentUserDao
) : ViewModel() {

    lateinit var passwordRequest: PasswordRequest
    val errorMessageLiveData = SingleLiveEvent<String>()
    val updatePasswordLiveData = SingleLiveEvent<Boolean>()


    fun updatePassword() {
        viewModelScope.launch {
            apiRepo.updatePassword(passwordRequest).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // If a success carries no data, the local save is skipped but true is
                        // still posted below.
                        it.data?.let { newUser ->
                            if (currentUserDao.getCurrentUser() == null) {
                                currentUserDao.insertCurrentUser(newUser)
                            } else {
                                // Before the update, the returned user takes the stored user's
                                // idDao, so the local identifier stays the same after
                                // updateCurrentUser.
                                val currentLocalUser = currentUserDao.getCurrentUser()
                                newUser.idDao = currentLocalUser!!.idDao
                                currentUserDao.updateCurrentUser(newUser)
                            }
                        }
                        updatePasswordLiveData.postValue(true)
                    }
                    Result.Status.ERROR -> {
                        errorMessageLiveData.postValue(it.message!!)
                    }
                    else -> {}
                }
            }
        }
    }
}
