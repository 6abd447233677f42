/*
 * Looks up the FrameLayout with id rootGallery and assigns it to the fragment's rootGalery field;
 * unbind clears it.
 */
package net.fenverel.fenverel.activities.photos;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;

public class RootGalleryFragment_ViewBinding implements Unbinder {
  private RootGalleryFragment target;

  public RootGalleryFragment_ViewBinding(RootGalleryFragment target, View source) {
    this.target = target;

    target.rootGalery = Utils.findRequiredViewAsType(source, R.id.rootGallery, "field 'rootGalery'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RootGalleryFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootGalery = null;
  }
}
