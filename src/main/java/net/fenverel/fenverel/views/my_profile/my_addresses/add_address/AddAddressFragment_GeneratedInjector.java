/*
 * Declares the hook through which an AddAddressFragment instance receives its injected
 * dependencies.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses.add_address;

public interface AddAddressFragment_GeneratedInjector {
  void injectAddAddressFragment(AddAddressFragment addAddressFragment);
}
