/*
 * Stand-in for Cardinal Mobile SDK's UI customization (com.cardinalcommerce.shared.userinterfaces), which no registry here serves; Braintree's
 * three-d-secure module calls it. Written from the calls in that module, not from the vendor's
 * code: there is no Cardinal service behind it, so nothing is ever verified.
 */
package com.cardinalcommerce.shared.userinterfaces;

import com.cardinalcommerce.shared.models.enums.ButtonType;

public class UiCustomization {
    public void setButtonCustomization(ButtonCustomization customization, ButtonType type) {
    }

    public void setLabelCustomization(LabelCustomization customization) {
    }

    public void setTextBoxCustomization(TextBoxCustomization customization) {
    }

    public void setToolbarCustomization(ToolbarCustomization customization) {
    }
}
