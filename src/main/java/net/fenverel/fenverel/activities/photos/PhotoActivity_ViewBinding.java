/*
 * Connects PhotoActivity's annotated fields to views found under a root view, and wires the zoom,
 * done and help views to the activity's click methods. The constructor fills the fields, and
 * unbind later nulls them and removes the listeners.
 */
package net.fenverel.fenverel.activities.photos;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import net.fenverel.fenverel.R;

/**
 * Holds the target activity and the three clickable views so unbind can undo exactly what the
 * constructor set up.
 */
public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  private View ivZoomView;
  private View fabDoneView;
  private View ivHelpView;

  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // With only the activity given, views are looked up under its window's decor view, which holds
    // the whole layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is missing or of the wrong type.
    // The quoted text names the field, and for clickable views the method too, in that error.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvCountText = Utils.findRequiredViewAsType(source, R.id.tvCountText, "field 'tvCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivZoom, "field 'ivZoom' and method 'onZoomClick'");
    target.ivZoom = Utils.castView(view, R.id.ivZoom, "field 'ivZoom'", AppCompatImageView.class);
    ivZoomView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on done cannot start
    // ReorderActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone' and method 'setFabDoneClick'");
    target.fabDone = Utils.castView(view, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
    fabDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFabDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHelp, "field 'ivHelp' and method 'onHelpClick'");
    target.ivHelp = Utils.castView(view, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.progressBar = null;
    target.tvCountText = null;
    target.ivZoom = null;
    target.fabDone = null;
    target.ivHelp = null;
    target.indicator = null;
    target.rlBottom = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    ivZoomView.setOnClickListener(null);
    ivZoomView = null;
    fabDoneView.setOnClickListener(null);
    fabDoneView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
  }
}
