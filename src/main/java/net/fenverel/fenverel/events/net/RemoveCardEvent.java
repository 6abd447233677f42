/*
 * Wraps one Card in a public field that the constructor sets.
 */
package net.fenverel.fenverel.events.net;

import net.fenverel.fenverel.model.Card;

public class RemoveCardEvent {

    public Card card;

    public RemoveCardEvent(Card card) {
        this.card = card;
    }
}
