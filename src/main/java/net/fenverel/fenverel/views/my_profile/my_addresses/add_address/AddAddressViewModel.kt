/*
 * Sends a new address to the server through ApiRepo and reports the outcome to observers as
 * one-shot events. A success carrying data posts true on addAddressLiveData, and an error posts
 * its message on errorMessageLiveData. The caller must assign address before calling
 * addUserAddress.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses.add_address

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
class AddAddressViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences
) : ViewModel() {

    val errorMessageLiveData = SingleLiveEvent<String>()
    val addAddressLiveData = SingleLiveEvent<Boolean>()
    /**
     * Must be set before addUserAddress runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var address: Address

    fun addUserAddress() {
        viewModelScope.launch {
            apiRepo.addUserAddress(address).collect { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        // A success with null data posts nothing, so observers hear neither
                        // success nor error.
                        if (result.data != null) {
                            addAddressLiveData.postValue(true)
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
