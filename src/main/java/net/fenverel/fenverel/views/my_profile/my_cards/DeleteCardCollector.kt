package net.fenverel.fenverel.views.my_profile.my_cards

import kotlinx.coroutines.flow.FlowCollector
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.Card
import okhttp3.ResponseBody

/**
 * Keeps the deleted card so a failed request can put it back in the cache.
 */
internal class DeleteCardCollector(
    private val viewModel: MyCardsViewModel, private val card: Card
) :
    FlowCollector<Result<ResponseBody?>> {
    override suspend fun emit(value: Result<ResponseBody?>) {
        when (value.status) {
            // Success needs nothing, since the card already left the cache.
            Result.Status.SUCCESS -> {
            }
            Result.Status.ERROR -> {
                // the card was removed locally up front, so restore it when the request fails
                viewModel.errorMessageLiveData.postValue(value.message!!)
                viewModel.cardsDao.insert(card)
            }
        }
    }
}
