/*
 * Declares the single method that injects dependencies into a LoginByEmailFragment.
 */
package net.fenverel.fenverel.views.login_register.login.login_by_email;

public interface LoginByEmailFragment_GeneratedInjector {
  void injectLoginByEmailFragment(LoginByEmailFragment fragment);
}
