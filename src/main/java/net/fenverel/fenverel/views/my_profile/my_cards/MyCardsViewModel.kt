/*
 * Holds the state of the my-cards screen. Cards are fetched from the API into the CardsDao cache,
 * and the UI observes that cache through getCardsFromCache. getMyCards and deleteCard each collect
 * their API flow in viewModelScope, using a collector that posts failures to errorMessageLiveData.
 * Deletion removes the card from the cache before the request, and DeleteCardCollector puts it
 * back if the request fails.
 */
package net.fenverel.fenverel.views.my_profile.my_cards

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.CardsDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.misc.notifyListReplaced
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.models.Filter
import net.fenverel.fenverel.views.adapters.recycler.MyCardsRVA

@HiltViewModel
class MyCardsViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    internal val cardsDao: CardsDao,
) : ViewModel() {
    /**
     * Must be assigned before showCardList runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myCardsRVA: MyCardsRVA

    internal val myCardsFilter = Filter()

    val errorMessageLiveData = SingleLiveEvent<String>()
    val cardsListLiveEvent= SingleLiveEvent<Boolean>()

    fun getMyCards(){
        viewModelScope.launch {
            apiRepo.getUserCards(myCardsFilter)
                .collect(CardsListCollector(this@MyCardsViewModel))
        }
    }

    fun getCardsFromCache(): LiveData<List<Card>> {
        return cardsDao.getCards()
    }

    fun deleteCard(card: Card) {
        // The card leaves the cache first, so observers of getCardsFromCache update before the
        // network call finishes.
        cardsDao.deleteById(card.id)
        val cardId = card.id
        viewModelScope.launch {
            apiRepo.deleteCard(cardId)
                .collect(DeleteCardCollector(this@MyCardsViewModel, card))
        }
    }

    fun showCardList(cards: ArrayList<Card>) {
        // Size before the swap, used to split the change, insert and remove notifications.
        val y = myCardsRVA.myCards.size
        myCardsRVA.myCards.clear()
        myCardsRVA.myCards.addAll(cards)
        myCardsRVA.notifyListReplaced(y, myCardsRVA.myCards.size)
    }
}
