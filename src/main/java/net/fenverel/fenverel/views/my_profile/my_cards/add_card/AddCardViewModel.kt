/*
 * Saves a card entered on the add-card screen. addUserCards tokenizes the card with the Braintree
 * card client and, on success, writes the provider and nonce into the same card object. That
 * object is serialized to JSON and queued as unique WorkManager work that needs a network
 * connection. Failures are reported as a string resource id through errorMessageAlertLiveData.
 * updateOrder is a separate path: it attaches a stored card to the active order through the DAOs.
 */
package net.fenverel.fenverel.views.my_profile.my_cards.add_card

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.CardClient
import com.braintreepayments.api.CardNonce
import com.google.gson.Gson

import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import net.fenverel.fenverel.R
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.CardsDao
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.data.local.PayingMethodsDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.workers.braintree.AddBraintreeCardWorker

@HiltViewModel
class AddCardViewModel @Inject constructor(
  private val apiRepo: ApiRepo,
  val sp: SharedPreferences,
  val workManager: WorkManager,
  private val currentUserDao: CurrentUserDao,
  private val payingMethodsDao: PayingMethodsDao,
  private val ordersDao: OrdersDao,
  private val cardsDao: CardsDao
) : ViewModel() {

  lateinit var braintreeClient: BraintreeClient
  /**
   * cardClient and card are lateinit, so both must be assigned before addUserCards runs, or
   * reading them throws UninitializedPropertyAccessException.
   */
  lateinit var cardClient: CardClient
  lateinit var card: Card

  /**
   * Carries a string resource id rather than text, so the observer resolves the message itself.
   */
  val errorMessageAlertLiveData = SingleLiveEvent<Int>()

  fun getBraintreeClientToken(): String {
    // Yields an empty string both when the key is missing and when the stored value is null.
    return sp.getString("braintree_client_token_key", "") ?: ""
  }

  fun addUserCards() {
    // At most one branch runs per callback: an error shows the generic card error, and a nonce
    // starts saving. If both are null, nothing happens. postValue is used so the result can be
    // delivered from any thread.
    cardClient.tokenize(card.convertToBraintreeCard()) { cardNonce, error ->
      if (error != null) {
        errorMessageAlertLiveData.postValue(R.string.my_cards_error_dialog_description)
      } else if (cardNonce != null) {
        addBraintreeCard(cardNonce)
      }
    }
  }

  fun updateOrder(cardId: Int) {
    // Returns without changes if the card, the paying method with id 2, or an active order is
    // missing.
    val card = cardsDao.getById(cardId) ?: return
    val payment = payingMethodsDao.getPayingMethodById(2) ?: return
    // apply sets the payment, its id and the card on the same order object, so all three are
    // written together by the single update.
    val order = ordersDao.getActive()?.apply {
      this.payment = payment
      this.payingMethod = payment.id
      this.card = card
    }
    if (order != null) ordersDao.update(order)
  }

  private fun addBraintreeCard(cardNonce: CardNonce) {
    // REPLACE under a fixed unique name cancels any unfinished add-card work still queued, so only
    // the most recent request runs.
    workManager.enqueueUniqueWork(
      "ADD_BRAINTREE_CARD_SEQ",
      ExistingWorkPolicy.REPLACE,
      addBraintreeCardUsingWorker(cardNonce)
    )
  }

  private fun addBraintreeCardUsingWorker(cardNonce: CardNonce): OneTimeWorkRequest {

    // The shared card is mutated here, not copied, so the provider and nonce also stay on the card
    // held by the view model.
    card.provider = "braintree"
    card.nonce = cardNonce.string

    // The worker receives the card only as this JSON string under the key "card".
    val cardJson = Gson().toJson(card)
    val data = Data.Builder().putString("card", cardJson)
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    // Runs only while connected. On retry, the delay doubles from the given base, and WorkManager
    // raises any base below its 10-second minimum to that minimum.
    return OneTimeWorkRequest.Builder(AddBraintreeCardWorker::class.java)
        .setInputData(data.build())
        .setConstraints(constraints)
        .setBackoffCriteria(
            BackoffPolicy.EXPONENTIAL,
            300,
            TimeUnit.MILLISECONDS
        )
        .addTag("ADD_BRAINTREE_CARD_SEQ")
        .build()
  }

  fun getUserCountry(): String {
    // Falls back to "rs" when there is no current user or the user's country is null.
    return currentUserDao.getCurrentUser()?.country ?: "rs"
  }
}
