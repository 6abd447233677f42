/*
 * Declares the single method that injects dependencies into a WebFragment.
 */
package net.fenverel.fenverel.views.web;

public interface WebFragment_GeneratedInjector {
  void injectWebFragment(WebFragment webFragment);
}
