/*
 * Declares the hook Dagger uses to supply AddCardFragment with its dependencies.
 */
package net.fenverel.fenverel.views.my_profile.my_cards.add_card;

public interface AddCardFragment_GeneratedInjector {
  void injectAddCardFragment(AddCardFragment addCardFragment);
}
