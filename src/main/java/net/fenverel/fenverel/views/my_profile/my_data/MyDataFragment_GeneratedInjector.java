/*
 * Declares the hook Dagger uses to supply MyDataFragment with its dependencies.
 */
package net.fenverel.fenverel.views.my_profile.my_data;

public interface MyDataFragment_GeneratedInjector {
  void injectMyDataFragment(MyDataFragment myDataFragment);
}
