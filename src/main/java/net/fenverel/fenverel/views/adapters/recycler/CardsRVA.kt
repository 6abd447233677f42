/*
 * Edits a list of payment cards in place, one form row per card. Each holder attaches its four
 * text watchers once, when it is created. The watchers write into whichever Card is bound, then
 * rescan every card to switch the parent's Next button. Binding detaches the card while it fills
 * the fields, so setText neither writes back nor toggles Next.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import net.fenverel.fenverel.databinding.ItemCardBinding
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.views.my_profile.my_cards.IAddCards

/**
 * One card form (item_card) per entry of cards. Typing writes into the row's Card, and after
 * every edit the parent's Next is enabled only while every card has all four fields filled in.
 */
class CardsRVA @Inject constructor(
    private val parent: IAddCards
) : RecyclerView.Adapter<CardsRVA.ViewHolder>() {

    /**
     * Rows read this list by position, so after replacing or resizing it the caller has to notify
     * the adapter.
     */
    var cards: ArrayList<Card> = arrayListOf()

    inner class ViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root) {
        // Null while binding, so filling the fields in does not count as an edit.
        var card: Card? = null

        // Watchers are added here rather than in onBindViewHolder, so a recycled holder never
        // piles up listeners.
        init {
            binding.etCardNumber.doAfterTextChanged { text ->
                card?.let { it.cardNumber = text.toString(); checkNext() }
            }
            binding.etCardholderName.doAfterTextChanged { text ->
                card?.let { it.fullName = text.toString(); checkNext() }
            }
            binding.etExpirationDate.doAfterTextChanged { text ->
                card?.let { it.expiration = text.toString(); checkNext() }
            }
            binding.etCVC.doAfterTextChanged { text ->
                card?.let { it.cvv = text.toString(); checkNext() }
            }
        }
    }

    /**
     * Here parent is the ViewGroup, which shadows the IAddCards property of the same name.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val card = cards[position]
        holder.card = null
        holder.binding.etCardNumber.setText(card.cardNumber)
        holder.binding.etCardholderName.setText(card.fullName)
        holder.binding.etExpirationDate.setText(card.expiration)
        holder.binding.etCVC.setText(card.cvv)
        // Set only after all four setText calls, so the next user edit is the first one written
        // back.
        holder.card = card
    }

    override fun getItemCount() = cards.size

    private fun checkNext() {
        // An empty cards list passes all(), so Next is enabled. With two cards and one empty cvv,
        // Next is disabled.
        if (cards.all {
                !it.cardNumber.isNullOrEmpty() && !it.fullName.isNullOrEmpty() &&
                        !it.expiration.isNullOrEmpty() && !it.cvv.isNullOrEmpty()
            }) {
            parent.enableNext()
        } else {
            parent.disableNext()
        }
    }
}
