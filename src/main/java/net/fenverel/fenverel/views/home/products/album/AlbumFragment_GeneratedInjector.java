/*
 * Declares the single method a Hilt component uses to inject an AlbumFragment's fields.
 */
package net.fenverel.fenverel.views.home.products.album;

public interface AlbumFragment_GeneratedInjector {
  void injectAlbumFragment(AlbumFragment albumFragment);
}
