/*
 * Runs email signup and the Google token exchange for the registration screen. Each method
 * collects one ApiRepo flow in viewModelScope and reports through a SingleLiveEvent, so each
 * result reaches the screen only once. An ERROR status goes to errorMessageLiveData, and any other
 * non-success status is ignored. register writes the token, country code and login type to
 * SharedPreferences and replaces the stored current user before it posts the response.
 */
package net.fenverel.fenverel.views.login_register.register

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.CountriesDao
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.models.responses.LoginResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * Email signup: checks that the address is free, registers the account and stores the new login
 * the same way LoginRegisterViewModel stores an email login.
 */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    internal val countriesDao: CountriesDao,
    internal val currentUserDao: CurrentUserDao
) : ViewModel() {

    val errorMessageLiveData = SingleLiveEvent<String>()
    /**
     * True when the e-mail address is already taken.
     */
    val checkEmailLiveData = SingleLiveEvent<Boolean>()
    val loginResponseLiveData = SingleLiveEvent<Result<LoginResponse>>()
    val accessTokenLiveData = SingleLiveEvent<String>()

    /**
     * The user being registered; the screen replaces it on every click of the button.
     */
    var user = User()

    fun checkEmail(user: User) {
        viewModelScope.launch {
            // The user must have an email, because the !! throws here, before the flow is
            // collected.
            apiRepo.checkEmail(user.email!!).collect {
                when (it.status) {
                    // A success with no data counts as a free address.
                    Result.Status.SUCCESS -> checkEmailLiveData.postValue(it.data?.isEmailTaken ?: false)
                    Result.Status.ERROR -> errorMessageLiveData.postValue(it.message!!)
                    else -> {}
                }
            }
        }
    }

    fun register(user: User) {
        viewModelScope.launch {
            apiRepo.register(user).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // The new account's token authorises the following registration steps.
                        sp.edit().putString("jwt", it.data?.jwt?.access_token).apply()
                        sp.edit().putString("country_code", it.data?.user?.country).apply()
                        // 0: email
                        sp.edit().putInt("login_type", 0).apply()
                        // An existing current user is deleted first, so the inserted login
                        // replaces it.
                        if (currentUserDao.getCurrentUser() != null) currentUserDao.delete()
                        // A success without a user throws here, after the three preference writes
                        // above have already been applied.
                        currentUserDao.insertCurrentUser(it.data?.user!!)

                        // The user's id becomes the Crashlytics user id; a null id becomes the
                        // text "null".
                        Firebase.crashlytics.setUserId(it.data.user?.id.toString())

                        loginResponseLiveData.postValue(it)
                    }
                    Result.Status.ERROR -> errorMessageLiveData.postValue(it.message!!)
                    else -> {}
                }
            }
        }
    }

    fun getAccessToken(googleSignInAccount: GoogleSignInAccount) {
        // The account must carry a server auth code, or this throws before any request starts.
        val codeQuery = googleSignInAccount.serverAuthCode!!
        viewModelScope.launch {
            // Exchanges the one-time server auth code for an access token, as on the login screen.
            apiRepo.getGoogleAccessToken(
                "YOUR_GOOGLE_CLIENT_ID",
                "",
                "YOUR_GOOGLE_CLIENT_SECRET",
                "authorization_code",
                codeQuery
            ).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // A success with no body posts nothing, so the screen gets neither a token
                        // nor an error.
                        it.data?.let { responseBody ->
                            try {
                                // The body is read as one string and parsed as JSON. A missing
                                // "access_token" key throws a JSONException, which is reported as
                                // an error message.
                                val obj = JSONObject(responseBody.string())
                                accessTokenLiveData.postValue(obj.getString("access_token"))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                errorMessageLiveData.postValue(e.message.toString())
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
