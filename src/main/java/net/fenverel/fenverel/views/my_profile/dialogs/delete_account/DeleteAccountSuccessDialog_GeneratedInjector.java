/*
 * Declares the method the dependency container calls to fill the injected members of a
 * DeleteAccountSuccessDialog after it has been created.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.delete_account;

/** Generated Injector for DeleteAccountSuccessDialog. */
public interface DeleteAccountSuccessDialog_GeneratedInjector {
  void injectDeleteAccountSuccessDialog(DeleteAccountSuccessDialog deleteAccountSuccessDialog);
}
