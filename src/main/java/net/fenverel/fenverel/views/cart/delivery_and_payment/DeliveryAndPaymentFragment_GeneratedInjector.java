/*
 * Declares the hook through which dependencies are injected into a DeliveryAndPaymentFragment.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment;

public interface DeliveryAndPaymentFragment_GeneratedInjector {
  void injectDeliveryAndPaymentFragment(DeliveryAndPaymentFragment deliveryAndPaymentFragment);
}
