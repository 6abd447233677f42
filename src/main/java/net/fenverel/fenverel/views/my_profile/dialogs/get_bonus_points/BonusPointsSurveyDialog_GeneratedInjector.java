/*
 * Declares the method the dependency container calls to fill the injected members of a
 * BonusPointsSurveyDialog instance.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points;

/** Generated Injector for BonusPointsSurveyDialog. */
public interface BonusPointsSurveyDialog_GeneratedInjector {
  void injectBonusPointsSurveyDialog(BonusPointsSurveyDialog bonusPointsSurveyDialog);
}
