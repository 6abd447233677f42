/*
 * Declares the hook through which a MyAddressesFragment instance receives its injected
 * dependencies.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses;

public interface MyAddressesFragment_GeneratedInjector {
  void injectMyAddressesFragment(MyAddressesFragment myAddressesFragment);
}
