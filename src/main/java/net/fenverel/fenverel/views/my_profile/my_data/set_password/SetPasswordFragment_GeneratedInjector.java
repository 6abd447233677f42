/*
 * Declares the one method a Hilt component uses to inject SetPasswordFragment.
 */
package net.fenverel.fenverel.views.my_profile.my_data.set_password;

public interface SetPasswordFragment_GeneratedInjector {
  void injectSetPasswordFragment(SetPasswordFragment setPasswordFragment);
}
