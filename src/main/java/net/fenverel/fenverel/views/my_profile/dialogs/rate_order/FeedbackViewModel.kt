/*
 * Fills a reasons list adapter and submits an order rating for this dialog. getListOfReasons reads
 * the first stored rating from the DAO, keeps its additional types only for rating type ids 1 or
 * 2, and replaces the adapter's list with them. addOrderRating builds an OrderRating from the
 * chosen type, the picked reasons and the current comment, then collects the API flow. On success
 * it posts a new OrderRatingType, and on error it posts the message. reasonsRVA must be assigned
 * before getListOfReasons runs.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrderRatingsDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.OrderRating
import net.fenverel.fenverel.models.OrderRatingType
import net.fenverel.fenverel.views.adapters.recycler.ReasonsRVA

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val orderRatingsDao: OrderRatingsDao
) : ViewModel() {

    /**
     * Must be assigned before getListOfReasons is called, or the lateinit access throws.
     */
    lateinit var reasonsRVA: ReasonsRVA

    val errorMessageLiveData = SingleLiveEvent<String>()
    val isRatingAddedLiveData = SingleLiveEvent<OrderRatingType>()

    fun getListOfReasons(ratingType: OrderRatingType) {
        getReasons(getRatingSubtypes(ratingType))
    }

    /**
     * Read at the moment addOrderRating runs, so the text has to be set beforehand.
     */
    var comment = ""

    fun addOrderRating(
        orderId: Int,
        orderRatingType: OrderRatingType,
        reasons: ArrayList<OrderRatingType>
    ) {
        val rating = OrderRating()
        rating.rating = orderRatingType
        rating.additionalTypes = reasons
        rating.comment = comment
        viewModelScope.launch {
            apiRepo.addOrderRating(orderId, rating).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // A successful result with null data posts nothing.
                        it.data?.let { orderRating ->
                            isRatingAddedLiveData.postValue(
                                OrderRatingType(
                                    orderRating.id,
                                    orderRating.rating,
                                    orderRating.ratingName,
                                    orderRating.ratingName,
                                    null,
                                    null
                                )
                            )
                        }
                    }
                    Result.Status.ERROR -> errorMessageLiveData.postValue(it.message!!)
                    else -> {}
                }
            }
        }
    }

    // Only rating types with id 1 or 2 offer the stored additional reasons
    private fun getRatingSubtypes(type: OrderRatingType): ArrayList<OrderRatingType> {
        val typesList = ArrayList<OrderRatingType>()
        // The DAO is called directly on the caller's thread, and its result is used right away.
        val orderRatingsList = orderRatingsDao.getOrderRatings()
        // Only the first stored rating is used, and an empty list makes this index throw.
        val ratings: OrderRating = orderRatingsList[0]
        if (type.id == 1 || type.id == 2) ratings.additionalTypes?.forEach { typesList.add(it) }
        return typesList
    }

    private fun getReasons(reasons: ArrayList<OrderRatingType>) {
        // The list is cleared before filling, so each call replaces the earlier reasons rather
        // than appending to them.
        reasonsRVA.reasons.clear()
        reasonsRVA.reasons.addAll(reasons)
        reasonsRVA.notifyItemRangeInserted(0, reasons.size)
    }
}
