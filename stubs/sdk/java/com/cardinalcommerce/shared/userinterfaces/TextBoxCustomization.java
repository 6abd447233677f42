/*
 * Stand-in for Cardinal Mobile SDK's text box customization (com.cardinalcommerce.shared.userinterfaces), which no registry here serves; Braintree's
 * three-d-secure module calls it. Written from the calls in that module, not from the vendor's
 * code: there is no Cardinal service behind it, so nothing is ever verified.
 */
package com.cardinalcommerce.shared.userinterfaces;

public class TextBoxCustomization extends Customization {
    private String borderColor;
    private int borderWidth;
    private int cornerRadius;

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
