/*
 * Declares the single method that injects dependencies into a GalleryFragment instance.
 */
package net.fenverel.fenverel.views.home.products.choose_photos;

public interface GalleryFragment_GeneratedInjector {
  void injectGalleryFragment(GalleryFragment galleryFragment);
}
