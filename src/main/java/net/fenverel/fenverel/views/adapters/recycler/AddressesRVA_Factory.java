/*
 * Supplies AddressesRVA instances for Dagger, each built around an IAddAddresses parent. The
 * parent provider is stored at construction and queried again on every get(). The value passes
 * through newInstance to the AddressesRVA constructor, and newInstance can also be called directly
 * with a parent already at hand.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.views.login_register.IAddAddresses;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddressesRVA_Factory implements Factory<AddressesRVA> {
  private final Provider<IAddAddresses> parentProvider;

  public AddressesRVA_Factory(Provider<IAddAddresses> parentProvider) {
    this.parentProvider = parentProvider;
  }

  @Override
  public AddressesRVA get() {
    return newInstance(parentProvider.get());
  }

  public static AddressesRVA_Factory create(Provider<IAddAddresses> parentProvider) {
    return new AddressesRVA_Factory(parentProvider);
  }

  public static AddressesRVA newInstance(IAddAddresses parent) {
    return new AddressesRVA(parent);
  }
}
