/*
 * Declares the single method that injects dependencies into a ChoosePhotosFragment instance.
 */
package net.fenverel.fenverel.views.home.products.choose_photos;

public interface ChoosePhotosFragment_GeneratedInjector {
  void injectChoosePhotosFragment(ChoosePhotosFragment choosePhotosFragment);
}
