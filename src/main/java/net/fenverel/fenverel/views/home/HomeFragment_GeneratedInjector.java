/*
 * Declares the injection hook that supplies dependencies to a HomeFragment.
 */
package net.fenverel.fenverel.views.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
