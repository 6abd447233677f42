/*
 * Exchanges the server auth code from a Google sign-in account for an access token and reports the
 * result through one-shot events. getAccessToken calls the repository's token request on
 * viewModelScope with the "authorization_code" grant type and collects the returned flow. On
 * success it parses the raw response body as JSON and posts its "access_token" value. Parse
 * failures and error results post a message to errorMessageLiveData instead.
 */
package net.fenverel.fenverel.views.login_register.login.login_by_email

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.misc.SingleLiveEvent
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class LoginByEmailViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences
) : ViewModel() {

    val errorMessageLiveData = SingleLiveEvent<String>()
    val accessTokenLiveData = SingleLiveEvent<String>()

    fun getAccessToken(googleSignInAccount: GoogleSignInAccount) {

        // This is read before the coroutine starts, so a missing auth code throws
        // NullPointerException on the caller's thread.
        val codeQuery = googleSignInAccount.serverAuthCode!!
        viewModelScope.launch {
            apiRepo.getGoogleAccessToken(
                "YOUR_GOOGLE_CLIENT_ID",
                "",
                "YOUR_GOOGLE_CLIENT_SECRET",
                "authorization_code",
                codeQuery
            ).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        it.data?.let { responseBody ->
                            try {
                                // string() consumes the response body, so it can be read only
                                // once.
                                val obj = JSONObject(responseBody.string())
                                // getString throws JSONException when the key is absent. That
                                // exception, or a body that is not a JSON object, is caught below.
                                val token = obj.getString("access_token")
                                accessTokenLiveData.postValue(token)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                errorMessageLiveData.postValue(e.message.toString())
                            }
                        }
                    }

                    // Any status other than SUCCESS or ERROR posts nothing.
                    Result.Status.ERROR -> errorMessageLiveData.postValue(it.message!!)
                    else -> { }
                }
            }

        }
    }
}
