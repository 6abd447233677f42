/*
 * Stand-in for Cardinal Mobile SDK's challenge listener (com.cardinalcommerce.cardinalmobilesdk.services), which no registry here serves; Braintree's
 * three-d-secure module calls it. Written from the calls in that module, not from the vendor's
 * code: there is no Cardinal service behind it, so nothing is ever verified.
 */
package com.cardinalcommerce.cardinalmobilesdk.services;

import android.content.Context;

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalValidateReceiver {
    void onValidated(Context context, ValidateResponse response, String serverJwt);
}
