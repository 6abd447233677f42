/*
 * Stand-in for Cardinal Mobile SDK's button customization (com.cardinalcommerce.shared.userinterfaces), which no registry here serves; Braintree's
 * three-d-secure module calls it. Written from the calls in that module, not from the vendor's
 * code: there is no Cardinal service behind it, so nothing is ever verified.
 */
package com.cardinalcommerce.shared.userinterfaces;

public class ButtonCustomization extends Customization {
    private String backgroundColor;
    private int cornerRadius;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
