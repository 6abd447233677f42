/*
 * Connects a PhotosAdapter.PhotosViewHolder to the views inside its item layout, implementing
 * ButterKnife's Unbinder. The constructor finds each required view by id in source and casts it
 * into the matching holder field. For the image, add and remove views it also attaches a debounced
 * click listener that forwards to the holder's onImageClick, onAddClick or onRemoveClick. unbind
 * undoes all of this once: it nulls the holder fields, detaches the three listeners and drops its
 * own references.
 */
package net.fenverel.fenverel.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;

public class PhotosAdapter$PhotosViewHolder_ViewBinding implements Unbinder {
  private PhotosAdapter.PhotosViewHolder target;

  /**
   * Kept only for the views that received click listeners, so unbind can detach them later.
   */
  private View ivImageView;

  private View ivAddView;

  private View ivRemoveView;

  @UiThread
  public PhotosAdapter$PhotosViewHolder_ViewBinding(final PhotosAdapter.PhotosViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails when source lacks this id; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onImageClick'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    // The debouncing listener filters repeated clicks fired in quick succession, so a double tap
    // does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    target.rlCount = Utils.findRequiredViewAsType(source, R.id.rlCount, "field 'rlCount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onAddClick'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRemove, "field 'ivRemove' and method 'onRemoveClick'");
    target.ivRemove = Utils.castView(view, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
    ivRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick(p0);
      }
    });
    target.ivWarning = Utils.findRequiredViewAsType(source, R.id.ivWarning, "field 'ivWarning'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosAdapter.PhotosViewHolder target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.rlCount = null;
    target.ivAdd = null;
    target.ivRemove = null;
    target.ivWarning = null;
    target.tvCount = null;
    target.root = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // holder.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivRemoveView.setOnClickListener(null);
    ivRemoveView = null;
  }
}
