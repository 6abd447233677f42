/*
 * Declares the entry point the dependency container uses to fill the injected members of a
 * BonusPointsCongratsDialog instance.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points;

/** Generated Injector for BonusPointsCongratsDialog. */
public interface BonusPointsCongratsDialog_GeneratedInjector {
  void injectBonusPointsCongratsDialog(BonusPointsCongratsDialog bonusPointsCongratsDialog);
}
