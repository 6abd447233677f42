/*
 * Declares the single method that injects dependencies into a PhotoFolderFragment instance.
 */
package net.fenverel.fenverel.views.home.products.choose_photos;

public interface PhotoFolderFragment_GeneratedInjector {
  void injectPhotoFolderFragment(PhotoFolderFragment photoFolderFragment);
}
