/*
 * Declares one void method that accepts a MainActivity for member injection.
 */
package net.fenverel.fenverel.views;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
