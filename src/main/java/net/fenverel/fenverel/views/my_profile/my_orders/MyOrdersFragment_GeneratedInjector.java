/*
 * Declares the one method a Hilt component uses to inject MyOrdersFragment.
 */
package net.fenverel.fenverel.views.my_profile.my_orders;

public interface MyOrdersFragment_GeneratedInjector {
  void injectMyOrdersFragment(MyOrdersFragment myOrdersFragment);
}
