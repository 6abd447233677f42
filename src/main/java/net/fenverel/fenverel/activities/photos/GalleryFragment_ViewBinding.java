/*
 * Connects GalleryFragment's album list, permission panel and permission button to the views of an
 * inflated layout, and clears them on unbind. Each lookup fails if the id is missing or the view
 * has the wrong type.
 */
package net.fenverel.fenverel.activities.photos;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  /**
   * Kept so unbind can remove the click listener from the permission button.
   */
  private View view2131361968;

  public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
    this.target = target;

    View view;
    target.rvAlbums = Utils.findRequiredViewAsType(source, R.id.rvAlbums, "field 'rvAlbums'", RecyclerView.class);
    target.rlGallery = Utils.findRequiredViewAsType(source, R.id.rlGallery, "field 'rlGallery'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPermission, "method 'onPermissionClick'");
    view2131361968 = view;
    // Repeated quick taps are filtered out before onPermissionClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPermissionClick();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbums = null;
    target.rlGallery = null;

    view2131361968.setOnClickListener(null);
    view2131361968 = null;
  }
}
