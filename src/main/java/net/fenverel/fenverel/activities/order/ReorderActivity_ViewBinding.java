/*
 * Wires ReorderActivity to its layout. Eleven views are looked up by id and written into the
 * activity's fields, and the done, add, delete and help controls get listeners that call the
 * matching activity methods. The four clicked views are also kept here so that unbind can remove
 * their listeners after it clears the activity's fields. Calling unbind a second time throws.
 */
package net.fenverel.fenverel.activities.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.fenverel.fenverel.R;

/** @noinspection all*/
public class ReorderActivity_ViewBinding implements Unbinder {
  private ReorderActivity target;

  private View fabDoneView;

  private View fabAddView;

  private View fabDeleteView;

  private View ivHelpView;

  /**
   * Uses the window's decor view as the search root, which requires setContentView to have run
   * first.
   */
  public ReorderActivity_ViewBinding(ReorderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReorderActivity_ViewBinding(final ReorderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks that the id exists and casts the view to the given class, and
    // it throws with this description if either step fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvPhotos, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone' and method 'onDoneClick'");
    target.fabDone = Utils.castView(view, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
    fabDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onAddClick'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDelete, "field 'fabDelete' and method 'onDeleteClick'");
    target.fabDelete = Utils.castView(view, R.id.fabDelete, "field 'fabDelete'", FloatingActionButton.class);
    fabDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    // Kept as a plain View with no cast, so removeContainer may be any view type in the layout.
    target.removeContainer = Utils.findRequiredView(source, R.id.removeContainer, "field 'removeContainer'");
    // The field tvInfoText is bound to the generic text id, so the layout must have a TextView
    // under that id.
    target.tvInfoText = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvInfoText'", TextView.class);
    target.rlFrame = Utils.findRequiredViewAsType(source, R.id.rlFrame, "field 'rlFrame'", RelativeLayout.class);
    target.rvPhotosFrame = Utils.findRequiredViewAsType(source, R.id.rvPhotosFrame, "field 'rvPhotosFrame'", RecyclerView.class);
    target.rlFrameImage = Utils.findRequiredViewAsType(source, R.id.rlFrameImage, "field 'rlFrameImage'", RelativeLayout.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.ivFrame, "field 'ivFrame'", ImageView.class);
    // ivHelp gets a listener but no activity field, so this reference exists only so unbind can
    // detach it.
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
    // Reading target first and nulling it before clearing makes a second unbind throw instead of
    // repeating the work.
    ReorderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbar = null;
    target.fabDone = null;
    target.fabAdd = null;
    target.fabDelete = null;
    target.removeContainer = null;
    target.tvInfoText = null;
    target.rlFrame = null;
    target.rvPhotosFrame = null;
    target.rlFrameImage = null;
    target.ivFrame = null;

    // Listeners are removed so these views stop holding the anonymous listeners that reference the
    // activity.
    fabDoneView.setOnClickListener(null);
    fabDoneView = null;
    fabAddView.setOnClickListener(null);
    fabAddView = null;
    fabDeleteView.setOnClickListener(null);
    fabDeleteView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
  }
}
