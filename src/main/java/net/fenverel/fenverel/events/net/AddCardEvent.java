/*
 * Carries a Card with a status code and error text; the one-argument constructor keeps statusCode
 * at 200 and error null.
 */
package net.fenverel.fenverel.events.net;

import net.fenverel.fenverel.model.Card;

public class AddCardEvent {
    public Card card;
    public int statusCode = 200;
    public String error;

    public AddCardEvent(Card card) {
        this.card = card;
    }

    public AddCardEvent(Card card, int statusCode, String error) {
        this.card = card;
        this.statusCode = statusCode;
        this.error = error;
    }
}
