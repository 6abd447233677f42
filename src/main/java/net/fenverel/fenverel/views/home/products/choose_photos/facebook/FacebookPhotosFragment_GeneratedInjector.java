/*
 * Declares the one method through which a FacebookPhotosFragment gets its dependencies filled in.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.facebook;

public interface FacebookPhotosFragment_GeneratedInjector {
  void injectFacebookPhotosFragment(FacebookPhotosFragment facebookPhotosFragment);
}
