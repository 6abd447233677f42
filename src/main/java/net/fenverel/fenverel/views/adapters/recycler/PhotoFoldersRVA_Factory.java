/*
 * Supplies PhotoFoldersRVA adapters to Dagger. On each get() it takes the folder-selection
 * callback from the stored provider and passes it to the constructor through newInstance.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.fenverel.fenverel.models.PhotoFolder;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PhotoFoldersRVA_Factory implements Factory<PhotoFoldersRVA> {
  private final Provider<Function1<? super PhotoFolder, Unit>> onPhotoFolderSelectedProvider;

  public PhotoFoldersRVA_Factory(
      Provider<Function1<? super PhotoFolder, Unit>> onPhotoFolderSelectedProvider) {
    this.onPhotoFolderSelectedProvider = onPhotoFolderSelectedProvider;
  }

  @Override
  public PhotoFoldersRVA get() {
    return newInstance(onPhotoFolderSelectedProvider.get());
  }

  public static PhotoFoldersRVA_Factory create(
      Provider<Function1<? super PhotoFolder, Unit>> onPhotoFolderSelectedProvider) {
    // No caching happens here: each call wraps the given provider in a new factory, unlike the
    // no-argument factories, which hand back one shared instance.
    return new PhotoFoldersRVA_Factory(onPhotoFolderSelectedProvider);
  }

  public static PhotoFoldersRVA newInstance(
      Function1<? super PhotoFolder, Unit> onPhotoFolderSelected) {
    return new PhotoFoldersRVA(onPhotoFolderSelected);
  }
}
