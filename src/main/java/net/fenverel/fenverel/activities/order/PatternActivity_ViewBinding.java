/*
 * Connects a PatternActivity to its inflated layout. The constructor looks up the done button, the
 * list, the app bar and the toolbar by id, writes them into the activity's fields, and hooks the
 * done button and the help icon to the activity's click handlers. unbind reverses this by clearing
 * the activity fields and detaching both listeners, and it may run only once per binding.
 */
package net.fenverel.fenverel.activities.order;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.fenverel.fenverel.R;

/** @noinspection all*/
public class PatternActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which also uses it as the bound flag: null means the bindings were already
   * cleared.
   */
  private PatternActivity target;

  private View fabDoneView;

  private View ivHelpView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public PatternActivity_ViewBinding(PatternActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatternActivity_ViewBinding(final PatternActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, naming the field and method from this
    // description, so a layout without fabDone fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone' and method 'onPatternDone'");
    target.fabDone = Utils.castView(view, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
    fabDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPatternDone();
      }
    });
    target.rvPattern = Utils.findRequiredViewAsType(source, R.id.rvPattern, "field 'rvPattern'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivHelp, "method 'onHelpClick'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    PatternActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabDone = null;
    target.rvPattern = null;
    target.appBarLayout = null;
    target.toolbar = null;

    fabDoneView.setOnClickListener(null);
    fabDoneView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
  }
}
