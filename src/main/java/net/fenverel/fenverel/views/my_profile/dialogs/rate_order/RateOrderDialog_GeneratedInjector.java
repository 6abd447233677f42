/*
 * Declares the method the dependency container calls to inject the members of a RateOrderDialog.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order;

/** Generated Injector for RateOrderDialog. */
public interface RateOrderDialog_GeneratedInjector {
  void injectRateOrderDialog(RateOrderDialog rateOrderDialog);
}
