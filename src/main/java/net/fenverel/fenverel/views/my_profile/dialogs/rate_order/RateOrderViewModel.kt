/*
 * Backs a rate-order dialog: rating types cached through the local DAO are loaded into a recycler
 * adapter, and a chosen type is either submitted to the API or posted straight back when it has
 * subtypes. The adapter must be assigned before getListOfRatings runs. Results and error messages
 * reach observers through single-fire events.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrderRatingsDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.OrderRating
import net.fenverel.fenverel.models.OrderRatingType
import net.fenverel.fenverel.views.adapters.recycler.RatingsRVA
import timber.log.Timber

@HiltViewModel
class RateOrderViewModel @Inject constructor(private val apiRepo: ApiRepo, val sp: SharedPreferences,
                                             private val orderRatingsDao: OrderRatingsDao) : ViewModel() {

    lateinit var ratingsRVA: RatingsRVA

    val errorMessageLiveData = SingleLiveEvent<String>()
    val isRatingAddedLiveData = SingleLiveEvent<OrderRatingType>()

    fun getListOfRatings() {
        // Only the first cached OrderRating is read; an empty list from the DAO makes this index
        // throw.
        val orderRating: OrderRating = orderRatingsDao.getOrderRatings()[0]
        val ratingsList: ArrayList<OrderRatingType>? = orderRating.ratingTypes
        if (ratingsList != null) {
            getRatings(ratingsList)
        }
    }

    private fun getRatings(ratings: ArrayList<OrderRatingType>) {
        ratingsRVA.ratings.clear()
        ratingsRVA.ratings.addAll(ratings)
        ratingsRVA.notifyItemRangeInserted(0, ratings.size)
    }

    fun addOrderRating(orderId: Int, orderRatingType: OrderRatingType) {
        val subtypes = getRatingSubtypes(orderRatingType)
        // A non-empty list comes back only for ids 1 and 2, so only those types can skip the
        // request.
        if (subtypes.isNullOrEmpty()) {
            val orderRating = OrderRating()
            orderRating.rating = orderRatingType
            viewModelScope.launch {
                apiRepo.addOrderRating(orderId, orderRating).collect {
                    when (it.status) {
                        Result.Status.SUCCESS -> {
                            it.data?.let { data ->
                                isRatingAddedLiveData.postValue(OrderRatingType(data.id, data.rating,
                                        data.ratingName, data.ratingName, null, null))
                            }
                        }
                        Result.Status.ERROR -> {
                            // The non-null assertion throws if an error result carries no message.
                            errorMessageLiveData.postValue(it.message!!)
                        }
                        else -> {}
                    }
                }
            }
        } else {
            // The type is posted unchanged and nothing is sent to the API.
            isRatingAddedLiveData.postValue(orderRatingType)
        }
    }

    // Only rating types 1 and 2 have additional subtypes
    private fun getRatingSubtypes(type: OrderRatingType): ArrayList<OrderRatingType> {
        val list: ArrayList<OrderRatingType> = arrayListOf()
        val rating: OrderRating = orderRatingsDao.getOrderRatings()[0]
        Timber.e("getRatingSubtypes")
        Timber.e(Gson().toJson(type))
        // Example: id 3 yields an empty list; id 1 with null additionalTypes also yields an empty
        // list and so gets submitted.
        if (type.id == 1 || type.id == 2) {
            val additionalTypes = rating.additionalTypes
            additionalTypes?.forEach { list.add(it) }
        }
        return list
    }
}
