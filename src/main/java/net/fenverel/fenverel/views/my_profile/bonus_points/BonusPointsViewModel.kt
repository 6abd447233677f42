/*
 * Reads the cached current user and app info from two DAOs and turns their fields into display
 * strings for the bonus points screen. A missing user gives empty text or false, and a missing
 * currency gives empty text.
 */
package net.fenverel.fenverel.views.my_profile.bonus_points

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.data.local.InfosDao
import net.fenverel.fenverel.models.User

@HiltViewModel
class BonusPointsViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    val currentUserDao: CurrentUserDao,
    val infosDao: InfosDao
) : ViewModel() {

    fun getMyBonusPoints(user: User): String {
        val info = infosDao.getInfo()!!
        val points = user.referralPoints
        // Currency and points are joined by one space, so currency "EUR" with 120 points gives
        // "EUR 120", and a null currency gives " 120".
        return (info.currency ?: "") + " " + points
    }

    /**
     * Hands back the DAO's LiveData unchanged, for observers to watch the cached user.
     */
    fun getCurrentUserFromCache(): LiveData<User> {
        return currentUserDao.getCurrentUserLiveData()
    }

    fun getMyPromoCode(): String {
        return currentUserDao.getCurrentUser()?.referralCode ?: ""
    }

    /**
     * With no cached user, the survey counts as not answered.
     */
    fun hasAnsweredSurvey(): Boolean {
        return currentUserDao.getCurrentUser()?.hasAnsweredSurvey ?: false
    }

    fun getReferralCode(): String {
        return currentUserDao.getCurrentUser()?.referralCode ?: ""
    }

    fun getReferralPercentage(): String {
        return infosDao.getInfo()!!.referralPercentage.toString()
    }

    fun getReferralPoints(): String {
        return infosDao.getInfo()!!.referralPoints
    }

    fun getCurrency(): String {
        return infosDao.getInfo()!!.currency ?: ""
    }
}
