/*
 * Declares the hook that injects dependencies into InstagramPhotosFragment.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.instagram;

public interface InstagramPhotosFragment_GeneratedInjector {
  void injectInstagramPhotosFragment(InstagramPhotosFragment instagramPhotosFragment);
}
