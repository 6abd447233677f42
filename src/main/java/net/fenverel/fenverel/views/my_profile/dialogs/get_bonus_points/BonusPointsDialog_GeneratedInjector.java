/*
 * Declares how the dependency container injects the members of a BonusPointsDialog instance.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points;

/** Generated Injector for BonusPointsDialog. */
public interface BonusPointsDialog_GeneratedInjector {
  void injectBonusPointsDialog(BonusPointsDialog bonusPointsDialog);
}
