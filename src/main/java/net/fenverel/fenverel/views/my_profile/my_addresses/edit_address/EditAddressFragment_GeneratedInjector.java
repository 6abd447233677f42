/*
 * Declares the hook through which an EditAddressFragment instance receives its injected
 * dependencies.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses.edit_address;

public interface EditAddressFragment_GeneratedInjector {
  void injectEditAddressFragment(EditAddressFragment editAddressFragment);
}
