/*
 * Declares the one method a Hilt component uses to inject ChangePasswordFragment.
 */
package net.fenverel.fenverel.views.my_profile.my_data.change_password;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
