/*
 * Declares the single injection method that fills the injected members of an UpsellingDialog
 * instance.
 */
package net.fenverel.fenverel.views.cart.dialogs;

public interface UpsellingDialog_GeneratedInjector {
  void injectUpsellingDialog(UpsellingDialog upsellingDialog);
}
