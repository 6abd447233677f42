/*
 * Declares the one method a Hilt component uses to inject DeleteAccountFragment.
 */
package net.fenverel.fenverel.views.my_profile.my_data.delete_account;

public interface DeleteAccountFragment_GeneratedInjector {
  void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment);
}
