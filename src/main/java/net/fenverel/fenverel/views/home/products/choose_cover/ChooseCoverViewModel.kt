/*
 * Holds the state of the cover-choosing screen. It loads the covers of the set category from the
 * API, fills the adapter, marks the cover already stored on the active order item, and writes the
 * chosen cover back through the DAO. coverCategory and coversRVA must be assigned before
 * getListOfCovers runs. getActiveOrderItem has to run before the covers arrive, or no cover is
 * pre-checked. Results reach the UI as one-shot events: an error message, a cover-selected flag
 * and a fetch-finished flag.
 */
package net.fenverel.fenverel.views.home.products.choose_cover

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Cover
import net.fenverel.fenverel.models.CoverCategory
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.views.adapters.recycler.CoversRVA

@HiltViewModel
class ChooseCoverViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val ordersDao: OrdersDao,
    private val orderItemsDao: OrderItemsDao
) : ViewModel() {
    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coverCategory: CoverCategory
    lateinit var coversRVA: CoversRVA
    /**
     * Stays null until getActiveOrderItem runs; while it is null, no cover is pre-checked and
     * setCover saves nothing.
     */
    var orderItem: OrderItem? = null

    val errorMessageLiveData = SingleLiveEvent<String>()
    val coverSelected = SingleLiveEvent<Boolean>()
    val onCoversFetchedLiveEvent = SingleLiveEvent<Boolean>()

    fun getListOfCovers(){
        viewModelScope.launch {
            // Handles each Result the flow emits; any status other than success or error is
            // ignored.
            apiRepo.getCoversByCategoryId(coverCategory.id).collect {
                when(it.status){
                    Result.Status.SUCCESS -> {
                        it.data?.let {
                            getCovers(it)
                        }
                        // Posted even when data is null, so the screen still learns that the fetch
                        // finished.
                        onCoversFetchedLiveEvent.postValue(true)
                    }
                    Result.Status.ERROR -> {
                        // Assumes every error result carries a message; a null message would throw
                        // here.
                        errorMessageLiveData.postValue(it.message!!)
                    }
                    else -> {}
                }
            }
        }
    }


    private fun getCovers(covers: ArrayList<Cover>) {
        // Marks the cover already chosen for the active order item
        for (cover in covers) {
            // When orderItem is null every pass skips ahead, so no cover is checked. For example,
            // with a stored coverId of 7, only the first cover with id 7 is checked, and the break
            // stops the search.
            val item = orderItem ?: continue
            if (cover.id == item.coverId){
                cover.isChecked = true
                coverSelected.postValue(true)
                break
            }
        }
        // The old size is taken before clearing so the removal notice covers every old row before
        // the new ones are inserted; this relies on getCovers returning the adapter's live list.
        val oldSize = coversRVA.getCovers().size
        coversRVA.getCovers().clear()
        coversRVA.notifyItemRangeRemoved(0, oldSize)
        coversRVA.getCovers().addAll(covers)
        coversRVA.notifyItemRangeInserted(0, covers.size)
    }

    fun getActiveOrderItem(){
        // Calls the DAO directly on the calling thread.
        orderItem = orderItemsDao.getActive()
    }

    fun setCover(){
        // If there is no active order item, the selected cover is read but nothing is saved.
        val cover = coversRVA.getSelectedCover()
        orderItem?.let {
            it.coverId = cover.id
            orderItemsDao.update(it)
        }
    }

    // Removes the active order item of product type 33 or 34 when no cover was chosen
    fun deleteOrderItemIfNecessary(){
        val activeItem = orderItemsDao.getActive()
        activeItem?.run {
            if (coverId == null &&( activeItem.product?.type == 33 || activeItem.product?.type == 34)) {
                orderItemsDao.delete(this)
            }
        }
    }


}
