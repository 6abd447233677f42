/*
 * Carries a Promo and a status code; the one-argument constructor leaves statusCode at its default
 * of 400.
 */
package net.fenverel.fenverel.events.net;

import net.fenverel.fenverel.model.Promo;

public class CheckPromoEvent {

    public Promo promo;
    public int statusCode = 400;

    public CheckPromoEvent(Promo promo) {
        this.promo = promo;
    }

    public CheckPromoEvent(Promo promo, int statusCode) {
        this.promo = promo;
        this.statusCode = statusCode;
    }
}
