/*
 * Connects FBFragment's three view fields and its login button to the views of an inflated layout,
 * and undoes that on unbind. The constructor looks up each id in source and fails if a view is
 * missing or has the wrong type.
 */
package net.fenverel.fenverel.activities.photos;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;

public class FBFragment_ViewBinding implements Unbinder {
  private FBFragment target;

  /**
   * Kept so unbind can remove the click listener from the login button.
   */
  private View view2131361956;

  public FBFragment_ViewBinding(final FBFragment target, View source) {
    this.target = target;

    View view;
    target.rvAlbums = Utils.findRequiredViewAsType(source, R.id.rvAlbums, "field 'rvAlbums'", RecyclerView.class);
    target.rlFb = Utils.findRequiredViewAsType(source, R.id.rlFb, "field 'rlFb'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnFb, "method 'onFbLoginClick'");
    view2131361956 = view;
    // The debouncing listener filters out rapid repeated taps before calling onFbLoginClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFbLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    FBFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbums = null;
    target.rlFb = null;
    target.swipeRefresh = null;

    view2131361956.setOnClickListener(null);
    view2131361956 = null;
  }
}
