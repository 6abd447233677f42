/*
 * Declares the single method through which an OnBoardingFragment receives its injected
 * dependencies.
 */
package net.fenverel.fenverel.views.login_register.on_boarding;

public interface OnBoardingFragment_GeneratedInjector {
  void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment);
}
