/*
 * Declares the single method that injects dependencies into a WebHeaderFragment.
 */
package net.fenverel.fenverel.views.web;

public interface WebHeaderFragment_GeneratedInjector {
  void injectWebHeaderFragment(WebHeaderFragment webHeaderFragment);
}
