/*
 * Drives the delete-account screen. getListOfReasons fetches the reasons from the API and swaps
 * them into the shared adapter. deleteUser sends the chosen reason and description; on success it
 * clears preferences and the local database and signals the view. Both calls post API errors to
 * errorMessageLiveData.
 */
package net.fenverel.fenverel.views.my_profile.my_data.delete_account

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.AppDatabase
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.DeleteReason
import net.fenverel.fenverel.models.requests.DeleteRequest
import net.fenverel.fenverel.views.adapters.recycler.DeleteAccountReasonsRVA

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    internal val appDatabase: AppDatabase,
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences
) : ViewModel() {
    /**
     * Must be assigned before deleteUser runs, like reason, or reading it throws.
     */
    lateinit var description: String
    lateinit var reason:DeleteReason
    /**
     * Must be assigned before getReasons runs.
     */
    lateinit var reasonsRVA: DeleteAccountReasonsRVA
    val deleteUserLiveData = SingleLiveEvent<Boolean>()
    val errorMessageLiveData = SingleLiveEvent<String>()

    fun deleteUser(){
        val request = DeleteRequest(reason, description)
        viewModelScope.launch {
            // Each emitted result is handled as it arrives, and statuses other than SUCCESS and
            // ERROR are ignored.
            apiRepo.deleteUser(request).collect {
                when(it.status){
                    Result.Status.SUCCESS->{
                        // Account is gone on the server, so wipe all local data
                        sp.edit().clear().apply()
                        appDatabase.clearAllTables()
                        // Posted only after both local stores are cleared.
                        deleteUserLiveData.postValue(true)
                    }
                    Result.Status.ERROR->{
                        errorMessageLiveData.postValue(it.message!!)
                    }
                    else->{}
                }
            }
        }
    }
    fun getListOfReasons(){
        viewModelScope.launch {
            apiRepo.deleteAccountReasons().collect {
                when(it.status){
                    Result.Status.SUCCESS->{
                        // A success carrying no list leaves the adapter unchanged.
                        it.data?.let { reasonsList ->
                            getReasons(reasonsList)
                        }
                    }
                    Result.Status.ERROR->{
                        errorMessageLiveData.postValue(it.message!!)
                    }
                    else->{}
                }
            }
        }
    }
    internal fun getReasons(reasons: ArrayList<DeleteReason>) {
        // The old size is read before clear so the removal covers every old row. For example, with
        // 3 old and 5 new reasons, rows 0 to 2 are removed and then 5 rows are inserted at 0.
        val oldSize = reasonsRVA.reasons.size
        reasonsRVA.reasons.clear()
        reasonsRVA.notifyItemRangeRemoved(0, oldSize)
        reasonsRVA.reasons.addAll(reasons)
        reasonsRVA.notifyItemRangeInserted(0, reasons.size)
    }

}
