/*
 * Declares the injection hook that supplies dependencies to an UploadPhotosFragment.
 */
package net.fenverel.fenverel.views.cart.upload_photos;

public interface UploadPhotosFragment_GeneratedInjector {
  void injectUploadPhotosFragment(UploadPhotosFragment uploadPhotosFragment);
}
