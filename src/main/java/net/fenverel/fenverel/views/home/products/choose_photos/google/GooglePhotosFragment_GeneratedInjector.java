/*
 * Declares the hook that injects dependencies into GooglePhotosFragment.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.google;

public interface GooglePhotosFragment_GeneratedInjector {
  void injectGooglePhotosFragment(GooglePhotosFragment googlePhotosFragment);
}
