/*
 * Loads the user's addresses from the API, stores them in the local DAO and exposes that cache as
 * LiveData, with one-shot events for completion and errors. Deletion removes the row from the
 * cache first and then calls the API, so the shown list changes before the server answers.
 * myAddressesRVA must be assigned before showAddressList runs.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses

import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.AddressesDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.misc.notifyListReplaced
import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.models.Filter
import net.fenverel.fenverel.views.adapters.recycler.MyAddressesRVA

@HiltViewModel
class MyAddressesViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    internal val addressesDao: AddressesDao
) : ViewModel() {

    val errorMessageLiveData = SingleLiveEvent<String>()
    val errorMessageResourceLiveData = SingleLiveEvent<Int>()
    val addressesListLiveEvent = SingleLiveEvent<Boolean>()
    /**
     * Filter passed to each fetch; its existingIds grows with every successful load.
     */
    internal val myAddressesFilter = Filter()
    lateinit var myAddressesRVA: MyAddressesRVA

    fun getMyAddresses() {
        viewModelScope.launch {
            apiRepo.getUserAddresses(myAddressesFilter).collect { data ->
                when (data.status) {
                    Result.Status.SUCCESS -> {
                        // Adds each fetched id to the filter's existingIds, so later requests made
                        // with this filter carry them.
                        myAddressesFilter.existingIds.addAll(data.data?.map { it.id } as ArrayList<Int>)
                        addressesDao.insert(data.data as List<Address>)
                        addressesListLiveEvent.postValue(true)
                    }
                    else -> {
                        errorMessageLiveData.postValue(data.message!!)
                    }
                }
            }
        }
    }

    /**
     * Reads from the cache only; getMyAddresses is what fills it from the API.
     */
    fun getAddressesFromCache(): LiveData<List<Address>> = addressesDao.getAddresses()

    fun deleteAddress(address: Address) {
        // Removed locally before the request is sent; an API error only posts a message and does
        // not restore the row.
        addressesDao.deleteById(address.id)
        viewModelScope.launch {
            apiRepo.deleteAddress(address.id).collect { data ->
                when (data.status) {
                    Result.Status.SUCCESS -> {
                        // Already removed from the local cache above
                    }
                    Result.Status.ERROR -> {
                        errorMessageLiveData.postValue(data.message!!)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun showAddressList(addresses: ArrayList<Address>) {
        // The old size is taken before clearing so notifyListReplaced gets both counts, for
        // example 3 old items replaced by 5 new gives (3, 5).
        val itemCountBeforeChange = myAddressesRVA.myAddresses.size
        myAddressesRVA.myAddresses.clear()
        myAddressesRVA.myAddresses.addAll(addresses)
        myAddressesRVA.notifyListReplaced(itemCountBeforeChange, myAddressesRVA.myAddresses.size)
    }
}
