/*
 * Declares a one-method interface that takes an App to inject.
 */
package net.fenverel.fenverel;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
