/*
 * Declares the hook through which dependencies are injected into a CartFragment.
 */
package net.fenverel.fenverel.views.cart;

public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment cartFragment);
}
