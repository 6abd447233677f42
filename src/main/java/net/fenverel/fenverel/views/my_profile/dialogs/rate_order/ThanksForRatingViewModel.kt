/*
 * Finds the extra rating types to show for a given order rating type. Only the first stored
 * order-ratings record is read. Its additionalTypes whose showOnRatingType equals the type's id
 * are returned in stored order. The list is empty when there is no record or no match.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrderRatingsDao
import net.fenverel.fenverel.models.OrderRatingType

@HiltViewModel
class ThanksForRatingViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val orderRatingsDao: OrderRatingsDao
) : ViewModel() {
    fun getRatingSubtypes(type: OrderRatingType): ArrayList<OrderRatingType> {
        val output = arrayListOf<OrderRatingType>()
        orderRatingsDao.getOrderRatings().firstOrNull()?.additionalTypes?.forEach {
            if (it.showOnRatingType == type.id) {
                output.add(it)
            }
        }
        return output
    }
}
