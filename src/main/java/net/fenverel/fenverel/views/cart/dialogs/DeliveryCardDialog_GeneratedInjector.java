/*
 * Declares the single injection method that fills the injected members of a DeliveryCardDialog
 * instance.
 */
package net.fenverel.fenverel.views.cart.dialogs;

public interface DeliveryCardDialog_GeneratedInjector {
  void injectDeliveryCardDialog(DeliveryCardDialog deliveryCardDialog);
}
