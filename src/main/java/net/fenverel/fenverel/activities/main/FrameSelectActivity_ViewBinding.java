/*
 * Binds FrameSelectActivity's product list and done button, routing done taps to onDone, and
 * clears these bindings once in unbind.
 */
package net.fenverel.fenverel.activities.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.fenverel.fenverel.R;

public class FrameSelectActivity_ViewBinding implements Unbinder {
  private FrameSelectActivity target;

  private View fabDoneBoundView;

  /**
   * Uses the window's decor view as root, so ids are searched across the activity's whole view
   * hierarchy.
   */
  public FrameSelectActivity_ViewBinding(FrameSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FrameSelectActivity_ViewBinding(final FrameSelectActivity target, View source) {
    this.target = target;

    View view;
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone' and method 'onDone'");
    target.fabDone = Utils.castView(view, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
    fabDoneBoundView = view;
    // Debounced so a rapid double tap calls onDone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    FrameSelectActivity target = this.target;
    // A second unbind throws here instead of failing on already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProducts = null;
    target.fabDone = null;

    // Detaching the listener drops the button's reference to the activity held by the anonymous
    // listener.
    fabDoneBoundView.setOnClickListener(null);
    fabDoneBoundView = null;
  }
}
