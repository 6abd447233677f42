/*
 * Declares the method the dependency container calls to fill the injected members of a
 * ThanksForRatingDialog.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order;

/** Generated Injector for ThanksForRatingDialog. */
public interface ThanksForRatingDialog_GeneratedInjector {
  void injectThanksForRatingDialog(ThanksForRatingDialog thanksForRatingDialog);
}
