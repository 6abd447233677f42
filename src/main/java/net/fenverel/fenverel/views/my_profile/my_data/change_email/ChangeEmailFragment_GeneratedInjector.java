/*
 * Declares the hook Dagger uses to supply ChangeEmailFragment with its dependencies.
 */
package net.fenverel.fenverel.views.my_profile.my_data.change_email;

public interface ChangeEmailFragment_GeneratedInjector {
  void injectChangeEmailFragment(ChangeEmailFragment changeEmailFragment);
}
