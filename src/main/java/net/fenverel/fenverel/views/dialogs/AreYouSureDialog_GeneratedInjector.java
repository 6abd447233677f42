/*
 * Declares the injection hook that supplies dependencies to an AreYouSureDialog.
 */
package net.fenverel.fenverel.views.dialogs;

public interface AreYouSureDialog_GeneratedInjector {
  void injectAreYouSureDialog(AreYouSureDialog areYouSureDialog);
}
