/*
 * Declares the one method through which a MyProfileFragment instance receives its injected
 * dependencies.
 */
package net.fenverel.fenverel.views.my_profile;

public interface MyProfileFragment_GeneratedInjector {
  void injectMyProfileFragment(MyProfileFragment myProfileFragment);
}
