/*
 * Declares the one method through which a BonusPointsFragment instance receives its injected
 * dependencies.
 */
package net.fenverel.fenverel.views.my_profile.bonus_points;

public interface BonusPointsFragment_GeneratedInjector {
  void injectBonusPointsFragment(BonusPointsFragment bonusPointsFragment);
}
