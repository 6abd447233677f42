/*
 * Declares the single method through which a RegisterCountryFragment receives its injected
 * dependencies.
 */
package net.fenverel.fenverel.views.login_register.register.country;

public interface RegisterCountryFragment_GeneratedInjector {
  void injectRegisterCountryFragment(RegisterCountryFragment registerCountryFragment);
}
