/*
 * Stand-in for Cardinal Mobile SDK's configuration (com.cardinalcommerce.cardinalmobilesdk.models), which no registry here serves; Braintree's
 * three-d-secure module calls it. Written from the calls in that module, not from the vendor's
 * code: there is no Cardinal service behind it, so nothing is ever verified.
 */
package com.cardinalcommerce.cardinalmobilesdk.models;

import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment;
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalUiType;
import com.cardinalcommerce.shared.userinterfaces.UiCustomization;

import org.json.JSONArray;

public class CardinalConfigurationParameters {
    public void setEnvironment(CardinalEnvironment environment) {
    }

    public void setRequestTimeout(int timeout) {
    }

    public void setEnableDFSync(boolean enable) {
    }

    public void setUiType(CardinalUiType uiType) {
    }

    public void setRenderType(JSONArray renderType) {
    }

    public void setUICustomization(UiCustomization customization) {
    }
}
