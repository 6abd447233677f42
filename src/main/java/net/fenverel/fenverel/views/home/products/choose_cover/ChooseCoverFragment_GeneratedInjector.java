/*
 * Declares the single method a Hilt component uses to inject a ChooseCoverFragment's fields.
 */
package net.fenverel.fenverel.views.home.products.choose_cover;

public interface ChooseCoverFragment_GeneratedInjector {
  void injectChooseCoverFragment(ChooseCoverFragment chooseCoverFragment);
}
