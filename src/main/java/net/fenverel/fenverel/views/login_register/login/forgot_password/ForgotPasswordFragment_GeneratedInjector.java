/*
 * Declares the single method that injects dependencies into a ForgotPasswordFragment.
 */
package net.fenverel.fenverel.views.login_register.login.forgot_password;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment fragment);
}
