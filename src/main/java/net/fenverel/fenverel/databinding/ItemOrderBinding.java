/*
 * Wraps the inflated item_order layout and keeps typed references to its views, so callers reach
 * them without repeated id searches. Both inflate overloads build the view tree and pass it to
 * bind. bind can also be called directly on a tree inflated elsewhere. It looks up each required
 * child by id in a fixed order and hands them all to the private constructor. The first absent id
 * ends the search and throws with that id's resource name, so every instance that is created has
 * all of its fields filled.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

/**
 * Instances do not change after construction, and the private constructor means bind is the only
 * way to create one.
 */
public final class ItemOrderBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; clNotification refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGray;

  /**
   * Not found by id: bind assigns the root view itself here, so clNotification and getRoot()
   * return the same instance.
   */
  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clOrder;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ConstraintLayout clRate;

  @NonNull
  public final MaterialCardView mcvOrder;

  @NonNull
  public final MaterialCardView mcvRate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRated;

  @NonNull
  public final TextView tvStatus;

  /**
   * Receives only views that bind has already found, which is why every parameter can be marked
   * non-null.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGray, @NonNull ConstraintLayout clNotification,
      @NonNull ConstraintLayout clOrder, @NonNull ConstraintLayout clProgress,
      @NonNull ConstraintLayout clRate, @NonNull MaterialCardView mcvOrder,
      @NonNull MaterialCardView mcvRate, @NonNull TextView tvDate, @NonNull TextView tvDot,
      @NonNull TextView tvLine, @NonNull TextView tvOrder, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPrice, @NonNull TextView tvRate, @NonNull TextView tvRated,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clGray = clGray;
    this.clNotification = clNotification;
    this.clOrder = clOrder;
    this.clProgress = clProgress;
    this.clRate = clRate;
    this.mcvOrder = mcvOrder;
    this.mcvRate = mcvRate;
    this.tvDate = tvDate;
    this.tvDot = tvDot;
    this.tvLine = tvLine;
    this.tvOrder = tvOrder;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvRated = tvRated;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same object stored in clNotification, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false): the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container. attachToRoot
    // is false so the inflater itself never adds the view, and the returned root is the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout whose subtree holds every id below. A root of
   * another type fails the casts with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labeled block with break and goes straight to the error path
    // below. Only reaching the return inside means every view was found.
    missingId: {
      id = R.id.clGray;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // nothing matches.
      ConstraintLayout clGray = ViewBindings.findChildViewById(rootView, id);
      if (clGray == null) {
        break missingId;
      }

      // No lookup here, because the root is reused as clNotification. The cast runs only after
      // clGray is found, so a missing clGray is reported before a wrong root type.
      ConstraintLayout clNotification = (ConstraintLayout) rootView;

      id = R.id.clOrder;
      ConstraintLayout clOrder = ViewBindings.findChildViewById(rootView, id);
      if (clOrder == null) {
        break missingId;
      }

      id = R.id.clProgress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.clRate;
      ConstraintLayout clRate = ViewBindings.findChildViewById(rootView, id);
      if (clRate == null) {
        break missingId;
      }

      id = R.id.mcvOrder;
      MaterialCardView mcvOrder = ViewBindings.findChildViewById(rootView, id);
      if (mcvOrder == null) {
        break missingId;
      }

      id = R.id.mcvRate;
      MaterialCardView mcvRate = ViewBindings.findChildViewById(rootView, id);
      if (mcvRate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRated;
      TextView tvRated = ViewBindings.findChildViewById(rootView, id);
      if (tvRated == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ItemOrderBinding((ConstraintLayout) rootView, clGray, clNotification, clOrder,
          clProgress, clRate, mcvOrder, mcvRate, tvDate, tvDot, tvLine, tvOrder, tvOrderNumber,
          tvPrice, tvRate, tvRated, tvStatus);
    }
    // id still holds the value set just before the failed lookup. For example, if tvDate and
    // tvStatus are both absent, the search stops at tvDate and only tvDate's resource name is
    // reported. getResourceName returns the full "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing required view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
