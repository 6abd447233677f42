/*
 * Declares the method the dependency container calls to fill the injected members of a
 * DeleteAccountDialog instance.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.delete_account;

/** Generated Injector for DeleteAccountDialog. */
public interface DeleteAccountDialog_GeneratedInjector {
  void injectDeleteAccountDialog(DeleteAccountDialog deleteAccountDialog);
}
