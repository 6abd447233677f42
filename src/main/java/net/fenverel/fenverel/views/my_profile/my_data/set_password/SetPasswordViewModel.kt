/*
 * Sends a password change through the API repository and stores the returned user in the local
 * current-user table. The caller must assign passwordRequest before calling setPassword, because
 * reading an unset lateinit property throws. The screen receives outcomes as one-shot events: true
 * on setPasswordLiveData on success, or the server message on errorMessageLiveData on failure.
 */
package net.fenverel.fenverel.views.my_profile.my_data.set_password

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
class SetPasswordViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val currentUserDao: CurrentUserDao
) : ViewModel() {
    lateinit var passwordRequest: PasswordRequest

    val errorMessageLiveData = SingleLiveEvent<String>()
    val setPasswordLiveData = SingleLiveEvent<Boolean>()

    fun setPassword() {
        viewModelScope.launch {
            apiRepo.updatePassword(passwordRequest).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // If the response carries no user, nothing is stored, but success is still
                        // posted below.
                        it.data?.apply {
                            if (currentUserDao.getCurrentUser() == null) {
                                currentUserDao.insertCurrentUser(this)
                            } else {
                                // The returned user takes the stored row's idDao, so the update
                                // keeps the local id of the existing record.
                                idDao = currentUserDao.getCurrentUser()!!.idDao
                                currentUserDao.updateCurrentUser(this)
                            }
                        }
                        setPasswordLiveData.postValue(true)
                    }
                    Result.Status.ERROR -> {
                        errorMessageLiveData.postValue(it.message!!)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Returns an empty string when no current user is stored.
     */
    fun getEmail() = currentUserDao.getCurrentUser()?.email ?: ""
}
