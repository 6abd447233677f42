/*
 * Loads the user's addresses from the API, marks the one used by the active local order, and puts
 * the list into an adapter that the view provides. Assign the adapter before calling
 * getListOfMyAddresses, because a successful result writes into it. Errors and completion are
 * reported through one-shot events.
 */
package net.fenverel.fenverel.views.cart.dialogs

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.models.Filter
import net.fenverel.fenverel.views.adapters.recycler.MyAddressesRVA

@HiltViewModel
class DeliveryAddressViewModel @Inject constructor(
        private val apiRepo: ApiRepo,
        val sp: SharedPreferences,
        private val ordersDao: OrdersDao
) : ViewModel() {

    val errorMessageLiveData = SingleLiveEvent<String>()
    /**
     * Posts true only after the adapter has been refilled on success.
     */
    val myAddressesLiveData = SingleLiveEvent<Boolean>()

    lateinit var myAddressesRVA: MyAddressesRVA
    /**
     * Read once, when the view model is built; with no active order it is null and no address gets
     * checked.
     */
    private var selectedAddress : Address? = ordersDao.getActive()?.address
    private val myAddressesFilter = Filter()

    fun getListOfMyAddresses() {
        viewModelScope.launch {
            apiRepo.getUserAddresses(myAddressesFilter).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        if (it.data != null) {
                            // Mark the address of the active order as checked
                            for (ma in it.data) {
                                // Only the first address with a matching id is marked; the loop
                                // then stops.
                                if (selectedAddress != null && ma.id == selectedAddress!!.id) {
                                    ma.isChecked = true
                                    break
                                }
                            }
                            getMyAddresses(it.data!!)
                            myAddressesLiveData.postValue(true)
                        }
                    }
                    Result.Status.ERROR -> {
                        // Each ERROR result posts its message; loading and other statuses are
                        // ignored.
                        errorMessageLiveData.postValue(it.message!!)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun getMyAddresses(myAddresses: ArrayList<Address>) {
        // Clearing first replaces the adapter's list instead of appending, so calling this again
        // does not duplicate rows.
        myAddressesRVA.myAddresses.clear()
        myAddressesRVA.myAddresses.addAll(myAddresses)
        myAddressesRVA.notifyDataSetChanged()
    }
}
