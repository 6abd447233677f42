/*
 * Declares the single method through which a RegisterFragment receives its injected dependencies.
 */
package net.fenverel.fenverel.views.login_register.register;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
