/*
 * Declares the hook through which a MyCardsFragment instance receives its injected dependencies.
 */
package net.fenverel.fenverel.views.my_profile.my_cards;

public interface MyCardsFragment_GeneratedInjector {
  void injectMyCardsFragment(MyCardsFragment myCardsFragment);
}
