/*
 * Loads the cover categories for the active order item's product type and feeds them to a
 * RecyclerView adapter and a LiveData. getActiveOrderItem should run first so that the product
 * type is known, and coverCategoriesRVA must be assigned before any list or select call. Locally
 * stored categories are used when present. Otherwise the API is queried and its result replaces
 * the stored rows for that category id. selectCoverCategory finds the category holding a given
 * cover id and clicks its row in the adapter.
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
import net.fenverel.fenverel.data.local.CoverCategoriesDao
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.CoverCategory
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.views.adapters.recycler.CoverCategoriesRVA

@HiltViewModel
class ChooseCoverCategoryViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val orderItemsDao: OrderItemsDao,
    internal val coverCategoriesDao: CoverCategoriesDao
) :
    ViewModel() {

    var coverId: Int = -1
    val errorMessageLiveData = SingleLiveEvent<String>()
    val coverCategoriesLiveData = SingleLiveEvent<List<CoverCategory>>()
    var orderItem: OrderItem? = null

    /**
     * Must be set before getListOfCoverCategories or selectCoverCategory; touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var coverCategoriesRVA: CoverCategoriesRVA

    fun getActiveOrderItem() {
        // May leave orderItem null, in which case the category id below falls to 0.
        orderItem = orderItemsDao.getActive()
    }

    fun getListOfCoverCategories() {
        // Maps the product type to the cover category type
        val categoryId = when (orderItem?.product?.type?.toInt()) {
            4,
            24 -> 1
            33 -> 3
            34 -> 4
            35 -> 5
            38,
            36 -> 6
            37,
            39 -> 7
            40 -> 8
            else -> 0
        }
        var categories = coverCategoriesDao.getCoverCategories(categoryId) as ArrayList<CoverCategory>
        // Runs even when the local list is empty, so the adapter is cleared before any network
        // result arrives.
        getCoverCategories(categories)
        if (categories.isNotEmpty()) {
            coverCategoriesLiveData.postValue(categories)
        } else {
            // Reached only when nothing is stored locally for this category id.
            viewModelScope.launch {
                val coverCategories = apiRepo.coverCategories(categoryId)
                coverCategories.collect {
                    when (it.status) {
                        Result.Status.SUCCESS -> {
                            val coverCategories = it.data
                            if (coverCategories != null) {
                                // Deleting first leaves only the server's list stored for this
                                // category id.
                                coverCategoriesDao.delete(categoryId)
                                coverCategoriesDao.insertCoverCategories(coverCategories)
                                coverCategoriesLiveData.postValue(coverCategories)
                                getCoverCategories(coverCategories)
                            }
                        }
                        Result.Status.ERROR -> {
                            errorMessageLiveData.postValue(it.message!!)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun getCoverCategories(coverCategories: ArrayList<CoverCategory>) {
        // Replaces the adapter's contents and then signals an insert of the whole new range from
        // position 0.
        coverCategoriesRVA.getCoverCategories().clear()
        coverCategoriesRVA.getCoverCategories().addAll(coverCategories)
        coverCategoriesRVA.notifyItemRangeInserted(
            0,
            coverCategories.size
        )
    }

    fun selectCoverCategory(coverId: Int, coverCategories: List<CoverCategory>) {
        var category: CoverCategory? = null
        when (orderItem?.product?.type?.toInt()) {
            4,
            24,
            33,
            34,
            35,
            38,
            36,
            37,
            39,
            40 -> {
            }
        }

        // If several categories contain the cover id, the last one in the list wins.
        for (coverCategoryItem in coverCategories) {
            if (coverCategoryItem.covers?.any { it.id == coverId } == true) {
                category = coverCategoryItem
            }
        }

        // Matching by id finds the adapter's own instance, since the list passed in may hold
        // different objects.
        val selectedCoverCategory =
            coverCategoriesRVA.getCoverCategories().firstOrNull { coverCategoryItem ->
                category?.id?.let { coverCategoryItem.id == it } == true
            }

        // When no category matched, selectedCoverCategory is null and indexOf returns -1, which is
        // still passed to onClick.
        val position = coverCategoriesRVA.getCoverCategories().indexOf(selectedCoverCategory)

        coverCategoriesRVA.onClick(position)
    }
}
