/*
 * Backs a profile data screen by reading the locally cached user and country list, and by tracking
 * an Instagram connection through SharedPreferences and WorkManager. Field getters ask
 * CurrentUserDao for the user on every call, while loadCountries uses the currentUser property, so
 * refreshCurrentUser must set it first. The country list is fetched from ApiRepo only when the
 * local table is empty. It is then stored and matched by code to the user's country, and the match
 * is posted to selectedCountryLiveData. Instagram token exchange and username lookup run as
 * one-time WorkManager requests that need a network connection.
 */
package net.fenverel.fenverel.views.my_profile.my_data

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.facebook.CallbackManager
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.R
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.CountriesDao
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Country
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.workers.instagram.GetInstagramUsernameWorker
import net.fenverel.fenverel.workers.instagram.GetLongLivedInstagramTokenWorker

@HiltViewModel
class MyDataViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    val workManager: WorkManager,
    private val currentUserDao: CurrentUserDao,
    internal val countriesDao: CountriesDao
) : ViewModel() {

    /**
     * Set only by refreshCurrentUser; reading it before that call throws, and the country matching
     * in loadCountries depends on it.
     */
    lateinit var currentUser: User

    var dataChanged = false
    val errorMessageLiveData = SingleLiveEvent<String>()
    /**
     * Carries the random tag of the latest username work request, so an observer can find that
     * work by tag.
     */
    val instagramUsernameTagLiveData = SingleLiveEvent<String>()

    val selectedCountryLiveData = MutableLiveData<Country>()

    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    fun refreshCurrentUser() {
        // The !! throws if no user is cached; this assignment must come before loadCountries,
        // whose country lookup reads currentUser.
        currentUser = currentUserDao.getCurrentUser()!!
        loadCountries()
    }

    /**
     * Like the other field getters, this reads the DAO again instead of using currentUser, so it
     * reflects the cache at call time and yields an empty string when no user is stored.
     */
    fun getFirstName(): String {
        val currentUser = currentUserDao.getCurrentUser()
        return currentUser?.name ?: ""
    }

    fun getLastName(): String {
        val currentUser = currentUserDao.getCurrentUser()
        return currentUser?.lastname ?: ""
    }

    fun getPhone(): String {
        val currentUser = currentUserDao.getCurrentUser()
        return currentUser?.phone ?: ""
    }

    fun getBirthday(): String {
        val currentUser = currentUserDao.getCurrentUser()
        return currentUser?.birthday ?: ""
    }

    fun getCurrentUserFromCache(): LiveData<User> {
        return currentUserDao.getCurrentUserLiveData()
    }

    fun hasAnsweredSurvey(): Boolean {
        val currentUser = currentUserDao.getCurrentUser()
        return currentUser?.hasAnsweredSurvey ?: false
    }

    /**
     * Maps the stored gender code to a string resource id: null or 1 gives male, 2 gives female,
     * and any other code, such as 0 or 3, gives the empty-string resource.
     */
    fun getGender(): Int {
        val currentUser = currentUserDao.getCurrentUser()
        var gender = R.string.my_data_male
        when (currentUser?.gender) {
            null, 1 -> gender = R.string.my_data_male
            2 -> gender = R.string.my_data_female
            else -> {
                gender = R.string.empty_string
            }
        }
        return gender
    }

    /**
     * Posts the user's country to selectedCountryLiveData, from the local table if it has rows,
     * otherwise after downloading and storing the list.
     */
    private fun loadCountries() {
        if (countriesDao.getCountries().isEmpty()) {
            viewModelScope.launch {
                apiRepo.countries().collect { response ->
                    when (response.status) {
                        Result.Status.SUCCESS -> {
                            // A success that carries null data stores nothing and posts no
                            // country.
                            response.data?.run {
                                countriesDao.insertCountries(this)

                                // Reads the table back after the insert, so the match runs against
                                // the stored rows; codes are compared ignoring case, so "de"
                                // matches "DE".
                                val selectedCountry =
                                    countriesDao.getCountries()
                                        .find {
                                            it.code.equals(currentUser.country, ignoreCase = true)
                                        }
                                // With no match, nothing is posted and any earlier value stays.
                                selectedCountry?.run { selectedCountryLiveData.postValue(this) }
                            }
                        }
                        Result.Status.ERROR -> {
                            // The !! throws if an error result has no message.
                            errorMessageLiveData.postValue(response.message!!)
                        }
                        else -> {
                        }
                    }
                }
            }
        } else {
            val selectedCountry =
                countriesDao.getCountries().find {
                    it.code.equals(currentUser.country, ignoreCase = true)
                }
            selectedCountry?.run { selectedCountryLiveData.postValue(this) }
        }
    }

    fun getEmail(): String {
        val currentUser = currentUserDao.getCurrentUser()
        return currentUser?.email ?: ""
    }

    /**
     * Returns a fixed mask; no stored password is read.
     */
    fun getPassword(): String {
        return "*********"
    }

    fun isUserFromSocialAccount(): Boolean {
        val currentUser = currentUserDao.getCurrentUser()
        return currentUser?.isFromSocialAccount ?: false
    }

    fun hasPassword(): Boolean {
        val currentUser = currentUserDao.getCurrentUser()
        return currentUser?.hasPassword ?: false
    }

    fun checkIfInstagramConnected(): Boolean {
        // A missing or empty token both count as not connected.
        val token = sp.getString("instagram_auth_token", "")
        return !token.isNullOrEmpty()
    }

    fun getInstagramUsername(): String {
        val username = sp.getString("instagram_auth_username", "")
        return username ?: ""
    }

    fun logOutInstagramUser() {
        // Putting null removes the key, so later reads fall back to their empty defaults.
        sp.edit().putString("instagram_auth_token", null).apply()
        sp.edit().putString("instagram_auth_username", null).apply()
    }

    fun saveInstagramAuthToken(authToken: String) {
        sp.edit().putString("instagram_auth_token", authToken).apply()
    }

    /**
     * The request id is not kept, so progress can only be followed by the fixed tag added below.
     */
    fun getLongLivedToken(authToken: String) {
        workManager.enqueue(getLongLivedTokenUsingWorker(authToken))
    }

    private fun getLongLivedTokenUsingWorker(accessToken: String): OneTimeWorkRequest {

        val workTag = UUID.randomUUID().toString()
        // Gson encodes the string as JSON, so a token abc is stored as "abc" with the quotes
        // included, and the worker receives that form.
        val token = Gson().toJson(accessToken)
        val data = Data.Builder()
        data.putString("accessToken", token)
        val build = data.build()

        // Retries begin at a 500 ms delay and grow exponentially; every such request shares one
        // fixed tag.
        val workRequest =
            OneTimeWorkRequest.Builder(GetLongLivedInstagramTokenWorker::class.java)
                .setInputData(build)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    500,
                    TimeUnit.MILLISECONDS
                )
                .addTag("GET_LONG_LIVED_TOKEN")
                .build()

        return workRequest

    }

    /**
     * This overload starts a lookup and returns nothing; the parameterless overload reads the
     * stored username.
     */
    fun getInstagramUsername(authToken: String) {
        workManager.enqueue(getInstagramUsernameUsingWorker(authToken))
    }

    private fun getInstagramUsernameUsingWorker(accessToken: String): OneTimeWorkRequest {

        val workTag = UUID.randomUUID().toString()
        // Posted while the request is being built, before it is enqueued, so the tag reaches
        // observers of this event.
        instagramUsernameTagLiveData.postValue(workTag)

        // Encoded the same way as for the long-lived token request.
        val token = Gson().toJson(accessToken)
        val data = Data.Builder()
        data.putString("accessToken", token)
        val build = data.build()

        val workRequest =
            OneTimeWorkRequest.Builder(GetInstagramUsernameWorker::class.java)
                .setInputData(build)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    500,
                    TimeUnit.MILLISECONDS
                )
                .addTag(workTag)
                .build()

        return workRequest

    }

}
