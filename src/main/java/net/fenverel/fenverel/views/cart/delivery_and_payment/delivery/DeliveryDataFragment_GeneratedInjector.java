/*
 * Declares the single injection method that fills the injected members of a DeliveryDataFragment
 * instance.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment.delivery;

public interface DeliveryDataFragment_GeneratedInjector {
  void injectDeliveryDataFragment(DeliveryDataFragment deliveryDataFragment);
}
