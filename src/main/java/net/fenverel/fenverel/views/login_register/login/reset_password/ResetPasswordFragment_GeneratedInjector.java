/*
 * Declares the single method that injects dependencies into a ResetPasswordFragment.
 */
package net.fenverel.fenverel.views.login_register.login.reset_password;

public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment fragment);
}
