/*
 * Declares the one method through which an AboutUsFragment instance receives its injected
 * dependencies.
 */
package net.fenverel.fenverel.views.my_profile.about_us;

public interface AboutUsFragment_GeneratedInjector {
  void injectAboutUsFragment(AboutUsFragment aboutUsFragment);
}
