/*
 * Declares the single injection method that fills the injected members of a PromoCodeErrorDialog
 * instance.
 */
package net.fenverel.fenverel.views.cart.dialogs;

public interface PromoCodeErrorDialog_GeneratedInjector {
  void injectPromoCodeErrorDialog(PromoCodeErrorDialog promoCodeErrorDialog);
}
