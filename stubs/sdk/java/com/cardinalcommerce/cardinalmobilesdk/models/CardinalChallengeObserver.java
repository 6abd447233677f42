/*
 * Stand-in for Cardinal Mobile SDK's challenge observer (com.cardinalcommerce.cardinalmobilesdk.models), which no registry here serves; Braintree's
 * three-d-secure module calls it. Written from the calls in that module, not from the vendor's
 * code: there is no Cardinal service behind it, so nothing is ever verified.
 */
package com.cardinalcommerce.cardinalmobilesdk.models;

import androidx.fragment.app.FragmentActivity;

import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;

public class CardinalChallengeObserver {
    public CardinalChallengeObserver(FragmentActivity activity, CardinalValidateReceiver receiver) {
    }
}
