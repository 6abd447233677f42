/*
 * Declares the one method through which a FacebookAlbumsFragment gets its dependencies filled in.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.facebook;

public interface FacebookAlbumsFragment_GeneratedInjector {
  void injectFacebookAlbumsFragment(FacebookAlbumsFragment facebookAlbumsFragment);
}
