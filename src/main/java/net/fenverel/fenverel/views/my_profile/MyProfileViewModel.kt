/*
 * Backs the profile screen. It reads the stored current user for display, logs out through the API
 * and then wipes local state, and checks which paying methods exist. Results go out through
 * SingleLiveEvent fields set with postValue, which may be called off the main thread.
 */
package net.fenverel.fenverel.views.my_profile

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.AppDatabase
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.data.local.InfosDao
import net.fenverel.fenverel.data.local.PayingMethodsDao
import net.fenverel.fenverel.misc.SingleLiveEvent

@HiltViewModel
class MyProfileViewModel @Inject constructor(
    private val appDatabase: AppDatabase,
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val currentUserDao: CurrentUserDao,
    private val infosDao: InfosDao,
    private val payingMethodsDao: PayingMethodsDao
) : ViewModel() {
    val errorMessageLiveData = SingleLiveEvent<String>()
    val logoutResponseLiveData = SingleLiveEvent<Boolean>()
    val cardsAvailableLiveData = SingleLiveEvent<Boolean>()

    fun getMyBonusPoints(): String {
        infosDao.getInfo()
        val user=currentUserDao.getCurrentUser()
        // Returns "0" when there is no stored user or the user has no referral points.
        return user?.referralPoints?:"0"
    }
    fun getName(): String {
        val user=currentUserDao.getCurrentUser()
        // Returns an empty string when there is no stored user or no name.
        return user?.name?:""
    }

    /**
     * With no stored user, nothing is launched and no event is posted.
     */
    fun logout() {
        val user = currentUserDao.getCurrentUser()
        if (user!=null){
            viewModelScope.launch {
                // Each emission is handled. Statuses other than SUCCESS and ERROR are ignored.
                apiRepo.logout(user).collect {
                    when(it.status){
                        Result.Status.SUCCESS -> {
                            // Preferences and all database tables are cleared before true is
                            // posted, so observers that react to the logout event see emptied
                            // local state.
                            sp.edit().clear().apply()
                            appDatabase.clearAllTables()
                            logoutResponseLiveData.postValue(true)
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

    // Cards are available when a paying method with id 2 exists
    fun checkIfCardsAvailable() {
        // Posts false when the list is empty or no entry matches.
        cardsAvailableLiveData.postValue(payingMethodsDao.getPayingMethods().find { it.id==2 } != null)
    }

}
