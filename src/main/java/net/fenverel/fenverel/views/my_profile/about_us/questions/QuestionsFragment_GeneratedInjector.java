/*
 * Declares the one method through which a QuestionsFragment instance receives its injected
 * dependencies.
 */
package net.fenverel.fenverel.views.my_profile.about_us.questions;

public interface QuestionsFragment_GeneratedInjector {
  void injectQuestionsFragment(QuestionsFragment questionsFragment);
}
