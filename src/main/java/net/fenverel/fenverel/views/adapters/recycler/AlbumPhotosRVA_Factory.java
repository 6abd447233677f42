/*
 * Supplies AlbumPhotosRVA instances for Dagger from three providers: an integer type, an
 * IChangeAlbumPhoto parent and a FragmentActivity. Each get() reads all three providers in that
 * order and passes the values through newInstance to the AlbumPhotosRVA constructor, so every call
 * yields a new adapter.
 */
package net.fenverel.fenverel.views.adapters.recycler;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.fenverel.fenverel.views.home.products.album.IChangeAlbumPhoto;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AlbumPhotosRVA_Factory implements Factory<AlbumPhotosRVA> {
  private final Provider<Integer> typeProvider;

  private final Provider<IChangeAlbumPhoto> parentProvider;

  private final Provider<FragmentActivity> activityProvider;

  public AlbumPhotosRVA_Factory(Provider<Integer> typeProvider,
      Provider<IChangeAlbumPhoto> parentProvider, Provider<FragmentActivity> activityProvider) {
    this.typeProvider = typeProvider;
    this.parentProvider = parentProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public AlbumPhotosRVA get() {
    return newInstance(typeProvider.get(), parentProvider.get(), activityProvider.get());
  }

  public static AlbumPhotosRVA_Factory create(Provider<Integer> typeProvider,
      Provider<IChangeAlbumPhoto> parentProvider, Provider<FragmentActivity> activityProvider) {
    return new AlbumPhotosRVA_Factory(typeProvider, parentProvider, activityProvider);
  }

  // type comes from its provider as a boxed Integer and is unboxed when passed here, so a provider
  // returning null throws a NullPointerException before the constructor runs.
  public static AlbumPhotosRVA newInstance(int type, IChangeAlbumPhoto parent,
      FragmentActivity activity) {
    return new AlbumPhotosRVA(type, parent, activity);
  }
}
