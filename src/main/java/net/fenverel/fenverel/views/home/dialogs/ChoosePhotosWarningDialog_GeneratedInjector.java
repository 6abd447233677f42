/*
 * Declares the single method a Hilt component uses to inject a ChoosePhotosWarningDialog's fields.
 */
package net.fenverel.fenverel.views.home.dialogs;

public interface ChoosePhotosWarningDialog_GeneratedInjector {
  void injectChoosePhotosWarningDialog(ChoosePhotosWarningDialog choosePhotosWarningDialog);
}
