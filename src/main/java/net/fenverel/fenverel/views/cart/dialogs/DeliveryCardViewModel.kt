/*
 * Loads the user's saved cards from the API, marks the card already attached to the active order
 * and hands the list to the adapter. myCardsRVA must be assigned before getListOfMyCards runs, or
 * the success path fails. The outcome reaches the screen as one-shot events: true once the list is
 * shown, or the error message.
 */
package net.fenverel.fenverel.views.cart.dialogs

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.models.Filter
import net.fenverel.fenverel.views.adapters.recycler.MyCardsRVA
import java.util.ArrayList
import javax.inject.Inject

@HiltViewModel
class DeliveryCardViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val ordersDao: OrdersDao
) : ViewModel() {
    lateinit var myCardsRVA: MyCardsRVA
    val errorMessageLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    val myCardsLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Read once when the view model is built; null when there is no active order or it has no
     * card.
     */
    var selectedCard: Card? = ordersDao.getActive()?.card

    /**
     * The same Filter instance is passed to every request.
     */
    private val myCardsFilter = Filter()

    fun getListOfMyCards() {
        viewModelScope.launch {
            apiRepo.getUserCards(myCardsFilter).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        it.data?.let { cards ->
                            // Mark the card already chosen for the active order
                            for (card in cards) {
                                // Compared by id because the fetched cards are new objects; the
                                // break means at most one card is checked.
                                if (selectedCard != null && card.id == selectedCard!!.id) {
                                    card.isChecked = true
                                    break
                                }
                            }
                            getMyCards(cards)
                            myCardsLiveData.postValue(true)
                        }
                    }
                    Result.Status.ERROR -> {
                        errorMessageLiveData.postValue(it.message!!)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun getMyCards(myCards: ArrayList<Card>) {
        // Replaces the adapter's whole list instead of merging, so repeated loads never duplicate
        // cards.
        myCardsRVA.myCards.clear()
        myCardsRVA.myCards.addAll(myCards)
        myCardsRVA.notifyDataSetChanged()
    }
}
