/*
 * Handles results from the card list request for MyCardsViewModel: on success it saves each card
 * through the view model's DAO and then posts true on cardsListLiveEvent.
 */
package net.fenverel.fenverel.views.my_profile.my_cards

import kotlinx.coroutines.flow.FlowCollector
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.Card

internal class CardsListCollector(private val viewModel: MyCardsViewModel) :
    FlowCollector<Result<ArrayList<Card>?>> {
    override suspend fun emit(value: Result<ArrayList<Card>?>) {
        // Every status other than SUCCESS is posted as an error message.
        when (value.status) {
            Result.Status.SUCCESS -> {
                val tmpList = ArrayList(value.data!!.map { it.id })
                // The ids go into the same Filter that getMyCards passes to the API, so they add
                // up across repeated loads.
                viewModel.myCardsFilter.existingIds.addAll(tmpList)
                viewModel.cardsDao.insert(value.data as List<Card>)
                viewModel.cardsListLiveEvent.postValue(true)
            }
            else -> {
                viewModel.errorMessageLiveData.postValue(value.message!!)
            }
        }
    }
}
