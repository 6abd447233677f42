/*
 * Declares the single method through which a RegisterPersonalDataFragment receives its injected
 * dependencies.
 */
package net.fenverel.fenverel.views.login_register.register.personal_data;

public interface RegisterPersonalDataFragment_GeneratedInjector {
  void injectRegisterPersonalDataFragment(RegisterPersonalDataFragment registerPersonalDataFragment);
}
