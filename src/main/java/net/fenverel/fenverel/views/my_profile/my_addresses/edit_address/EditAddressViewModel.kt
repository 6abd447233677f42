/*
 * Saves changes to an existing address through ApiRepo, keyed by the address's own id, and reports
 * the result as one-shot events. A success with data posts true on editAddressLiveData, and an
 * error posts its message on errorMessageLiveData. The caller must assign address before calling
 * updateUserAddress.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses.edit_address

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Address

@HiltViewModel
class EditAddressViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences
) : ViewModel() {

    val errorMessageLiveData = SingleLiveEvent<String>()
    val editAddressLiveData = SingleLiveEvent<Boolean>()
    lateinit var address: Address

    fun updateUserAddress() {
        // This read happens synchronously, so an unset address throws here, in the caller, rather
        // than inside the coroutine.
        val id = address.id
        viewModelScope.launch {
            apiRepo.updateAddress(id, address).collect { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        // A success with null data posts no event at all.
                        if (result.data != null) {
                            editAddressLiveData.postValue(true)
                        }
                    }
                    Result.Status.ERROR -> {
                        errorMessageLiveData.postValue(result.message!!)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
