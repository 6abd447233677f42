/*
 * Declares the method the dependency container calls to fill the injected members of an
 * OrderDetailsDialog.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.order_details;

/** Generated Injector for OrderDetailsDialog. */
public interface OrderDetailsDialog_GeneratedInjector {
  void injectOrderDetailsDialog(OrderDetailsDialog orderDetailsDialog);
}
