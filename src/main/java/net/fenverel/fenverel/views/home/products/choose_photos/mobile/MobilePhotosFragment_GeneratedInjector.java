/*
 * Declares the hook that injects dependencies into MobilePhotosFragment.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.mobile;

public interface MobilePhotosFragment_GeneratedInjector {
  void injectMobilePhotosFragment(MobilePhotosFragment mobilePhotosFragment);
}
