/*
 * Declares the hook through which dependencies are injected into an OrderSuccessFragment.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment;

public interface OrderSuccessFragment_GeneratedInjector {
  void injectOrderSuccessFragment(OrderSuccessFragment orderSuccessFragment);
}
