/*
 * Supplies PhotosRVA adapters to Dagger, each built around an ISelectPhotos parent that get()
 * fetches from the stored provider.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.views.home.products.choose_photos.ISelectPhotos;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PhotosRVA_Factory implements Factory<PhotosRVA> {
  private final Provider<ISelectPhotos> parentProvider;

  public PhotosRVA_Factory(Provider<ISelectPhotos> parentProvider) {
    this.parentProvider = parentProvider;
  }

  @Override
  public PhotosRVA get() {
    return newInstance(parentProvider.get());
  }

  public static PhotosRVA_Factory create(Provider<ISelectPhotos> parentProvider) {
    return new PhotosRVA_Factory(parentProvider);
  }

  // Builds the adapter from a parent already in hand and bypasses the provider; get() also goes
  // through here, so both paths construct the adapter the same way.
  public static PhotosRVA newInstance(ISelectPhotos parent) {
    return new PhotosRVA(parent);
  }
}
