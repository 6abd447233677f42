/*
 * Binds PointsActivity's view fields and wires its two click handlers from a root view. It also
 * keeps the clickable views so their listeners can be detached later. Each lookup in the
 * constructor fails if its id is missing from the root, so the constructor needs the activity's
 * layout to be present. unbind nulls the fields, removes both listeners and can be called only
 * once.
 */
package net.fenverel.fenverel.activities.profile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import net.fenverel.fenverel.R;

public class PointsActivity_ViewBinding implements Unbinder {
  private PointsActivity target;

  private View tvReferralCodeView;

  private View btnShareView;

  /**
   * With no root given, the window's decor view is used, so setContentView must already have run.
   */
  public PointsActivity_ViewBinding(PointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsActivity_ViewBinding(final PointsActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvReferralDesc = Utils.findRequiredViewAsType(source, R.id.tvReferralDesc, "field 'tvReferralDesc'", TextView.class);
    // A single lookup serves both the field and the click handler, and the message names both so a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.tvReferralCode, "field 'tvReferralCode' and method 'onReferralClick'");
    target.tvReferralCode = Utils.castView(view, R.id.tvReferralCode, "field 'tvReferralCode'", TextView.class);
    tvReferralCodeView = view;
    // The click goes through ButterKnife's debouncing listener, which filters out rapid repeated
    // taps before onReferralClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferralClick();
      }
    });
    target.tvPointsInfo = Utils.findRequiredViewAsType(source, R.id.tvPointsInfo, "field 'tvPointsInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onPointsClick'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", AppCompatButton.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPointsClick();
      }
    });
    target.pbShare = Utils.findRequiredViewAsType(source, R.id.pbShare, "field 'pbShare'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PointsActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.tvReferralDesc = null;
    target.tvReferralCode = null;
    target.tvPointsInfo = null;
    target.btnShare = null;
    target.pbShare = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer point back to it.
    tvReferralCodeView.setOnClickListener(null);
    tvReferralCodeView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
