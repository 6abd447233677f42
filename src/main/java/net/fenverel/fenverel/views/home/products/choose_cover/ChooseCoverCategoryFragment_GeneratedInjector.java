/*
 * Declares the single method a Hilt component uses to inject a ChooseCoverCategoryFragment's
 * fields.
 */
package net.fenverel.fenverel.views.home.products.choose_cover;

public interface ChooseCoverCategoryFragment_GeneratedInjector {
  void injectChooseCoverCategoryFragment(ChooseCoverCategoryFragment chooseCoverCategoryFragment);
}
