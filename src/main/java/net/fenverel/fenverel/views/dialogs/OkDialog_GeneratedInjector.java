/*
 * Declares the injection hook that supplies dependencies to an OkDialog.
 */
package net.fenverel.fenverel.views.dialogs;

public interface OkDialog_GeneratedInjector {
  void injectOkDialog(OkDialog okDialog);
}
