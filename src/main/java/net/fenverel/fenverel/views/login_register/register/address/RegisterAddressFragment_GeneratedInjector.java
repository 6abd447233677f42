/*
 * Declares the single method through which a RegisterAddressFragment receives its injected
 * dependencies.
 */
package net.fenverel.fenverel.views.login_register.register.address;

public interface RegisterAddressFragment_GeneratedInjector {
  void injectRegisterAddressFragment(RegisterAddressFragment registerAddressFragment);
}
