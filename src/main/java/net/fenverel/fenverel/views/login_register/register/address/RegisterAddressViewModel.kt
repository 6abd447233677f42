/*
 * Holds one-shot LiveData events for errors and the address-add result, plus a url and the saved
 * JWT; Hilt injects its dependencies.
 */
package net.fenverel.fenverel.views.login_register.register.address

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.misc.SingleLiveEvent

@HiltViewModel
class RegisterAddressViewModel
@Inject
constructor(
    private val apiRepo: ApiRepo, val sp: SharedPreferences, private val currentUserDao: CurrentUserDao) :
    ViewModel() {

  // Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
  lateinit var url: String

  val errorMessageLiveData = SingleLiveEvent<String>()
  val errorMessageResourceLiveData = SingleLiveEvent<Int>()

  val addAddressesLiveData = SingleLiveEvent<Boolean>()

  fun getJwt(): String {
    // Yields an empty string, never null, when no jwt is stored.
    return sp.getString("jwt", "") ?: ""
  }
}
