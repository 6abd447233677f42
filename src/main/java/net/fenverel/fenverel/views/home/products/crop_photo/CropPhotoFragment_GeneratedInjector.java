/*
 * Declares the hook that supplies a CropPhotoFragment's injected dependencies.
 */
package net.fenverel.fenverel.views.home.products.crop_photo;

public interface CropPhotoFragment_GeneratedInjector {
  void injectCropPhotoFragment(CropPhotoFragment cropPhotoFragment);
}
