/*
 * Declares the member-injection hook the dependency container calls for a FeedbackDialog.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.rate_order;

/** Generated Injector for FeedbackDialog. */
public interface FeedbackDialog_GeneratedInjector {
  void injectFeedbackDialog(FeedbackDialog feedbackDialog);
}
