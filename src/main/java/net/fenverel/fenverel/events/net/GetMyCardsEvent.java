/*
 * Holds a list of Card objects, stored as the reference passed in.
 */
package net.fenverel.fenverel.events.net;

import java.util.ArrayList;

import net.fenverel.fenverel.model.Card;

public class GetMyCardsEvent {

    public ArrayList<Card> cards;

    public GetMyCardsEvent(ArrayList<Card> cards) {
        this.cards = cards;
    }
}
