/*
 * Callbacks for picking a saved Card or starting to add a new one.
 */
package net.fenverel.fenverel.views.cart

import net.fenverel.fenverel.models.Card

interface ISelectCard {
    fun selectDeliveryCard(card: Card)
    fun addNewCard()
}
