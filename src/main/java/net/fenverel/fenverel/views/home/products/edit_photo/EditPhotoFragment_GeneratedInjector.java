/*
 * Declares the hook that supplies an EditPhotoFragment's injected dependencies.
 */
package net.fenverel.fenverel.views.home.products.edit_photo;

public interface EditPhotoFragment_GeneratedInjector {
  void injectEditPhotoFragment(EditPhotoFragment editPhotoFragment);
}
