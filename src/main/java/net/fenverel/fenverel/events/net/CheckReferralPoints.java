/*
 * Holds one Boolean flag; passing null replaces the false default with null.
 */
package net.fenverel.fenverel.events.net;

public class CheckReferralPoints {

    public Boolean isEnoughPoints = false;

    public CheckReferralPoints(Boolean isEnoughPoints) {
        this.isEnoughPoints = isEnoughPoints;
    }
}
