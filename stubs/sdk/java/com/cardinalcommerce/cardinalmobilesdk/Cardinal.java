/*
 * Stand-in for Cardinal Mobile SDK's client (com.cardinalcommerce.cardinalmobilesdk), which no registry here serves; Braintree's
 * three-d-secure module calls it. Written from the calls in that module, not from the vendor's
 * code: there is no Cardinal service behind it, so nothing is ever verified.
 */
package com.cardinalcommerce.cardinalmobilesdk;

import android.content.Context;

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalChallengeObserver;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;

public class Cardinal {
    private static final Cardinal INSTANCE = new Cardinal();

    public static Cardinal getInstance() {
        return INSTANCE;
    }

    public void configure(Context context, CardinalConfigurationParameters parameters) {
    }

    /** No Cardinal service here: set-up always ends in an error. */
    public void init(String jwt, CardinalInitService service) {
        service.onValidated(new ValidateResponse(CardinalActionCode.ERROR, "Cardinal is not available"), null);
    }

    public void cca_continue(String transactionId, String payload, CardinalChallengeObserver observer) {
    }

    public void cleanup() {
    }
}
