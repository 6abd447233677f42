/*
 * Wraps the inflated item_order_item layout and keeps typed references to its views. Both inflate
 * overloads create the view tree and pass it to bind, which can also be called directly on an
 * existing tree. bind finds each required child by id in a fixed order and passes them to the
 * private constructor. The root itself fills the clOrderItemWrapper slot instead of being found by
 * id. The first id that cannot be found ends the search and throws with its resource name, so a
 * returned binding has every reference set.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

/**
 * Immutable once built; bind is its only source because the constructor is private.
 */
public final class ItemOrderItemBinding implements ViewBinding {
  /**
   * Top-level layout view; clOrderItemWrapper holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper view. It has no content of its own, yet bind still requires its id
   * in the layout like any visible child, and fails if it is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clOrderItem;

  /**
   * Not found by id: bind stores the root view here, so this and getRoot() are the same instance.
   */
  @NonNull
  public final ConstraintLayout clOrderItemWrapper;

  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final MaterialCardView mcvDelete;

  @NonNull
  public final MaterialCardView mcvDouble;

  @NonNull
  public final MaterialCardView mcvEdit;

  @NonNull
  public final MaterialCardView mcvOrderItem;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDouble;

  @NonNull
  public final TextView tvNumberOfPhotos;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvWarning;

  /**
   * Called only from bind after all arguments have been found, so each non-null marker holds.
   */
  private ItemOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clOrderItem, @NonNull ConstraintLayout clOrderItemWrapper,
      @NonNull ConstraintLayout clWarning, @NonNull ImageView ivDiscount,
      @NonNull ImageView ivImage, @NonNull ImageView ivWarning,
      @NonNull MaterialCardView mcvDelete, @NonNull MaterialCardView mcvDouble,
      @NonNull MaterialCardView mcvEdit, @NonNull MaterialCardView mcvOrderItem,
      @NonNull TextView tvDiscount, @NonNull TextView tvDouble,
      @NonNull TextView tvNumberOfPhotos, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clOrderItem = clOrderItem;
    this.clOrderItemWrapper = clOrderItemWrapper;
    this.clWarning = clWarning;
    this.ivDiscount = ivDiscount;
    this.ivImage = ivImage;
    this.ivWarning = ivWarning;
    this.mcvDelete = mcvDelete;
    this.mcvDouble = mcvDouble;
    this.mcvEdit = mcvEdit;
    this.mcvOrderItem = mcvOrderItem;
    this.tvDiscount = tvDiscount;
    this.tvDouble = tvDouble;
    this.tvNumberOfPhotos = tvNumberOfPhotos;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvWarning = tvWarning;
  }

  /**
   * Returns the same view as clOrderItemWrapper, typed so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create matching layout params; attachToRoot is
    // false so the returned view is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_order_item, parent, false);
    // If attachToParent is true, parent has to be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a missing view raises the exception after the root is
    // already in parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every id checked below. Another root type fails
   * the casts with ClassCastException instead of the named missing-view error.
   */
  @NonNull
  public static ItemOrderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path. The return inside is
    // reached only when all lookups succeed.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches rootView's descendants and gives null when the id is not
      // present.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clOrderItem;
      ConstraintLayout clOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (clOrderItem == null) {
        break missingId;
      }

      // The root is reused here with no id lookup. This cast runs after barrier and clOrderItem
      // are found, so either of those being absent is reported first.
      ConstraintLayout clOrderItemWrapper = (ConstraintLayout) rootView;

      id = R.id.clWarning;
      ConstraintLayout clWarning = ViewBindings.findChildViewById(rootView, id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.mcvDelete;
      MaterialCardView mcvDelete = ViewBindings.findChildViewById(rootView, id);
      if (mcvDelete == null) {
        break missingId;
      }

      id = R.id.mcvDouble;
      MaterialCardView mcvDouble = ViewBindings.findChildViewById(rootView, id);
      if (mcvDouble == null) {
        break missingId;
      }

      id = R.id.mcvEdit;
      MaterialCardView mcvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mcvEdit == null) {
        break missingId;
      }

      id = R.id.mcvOrderItem;
      MaterialCardView mcvOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (mcvOrderItem == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDouble;
      TextView tvDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvDouble == null) {
        break missingId;
      }

      id = R.id.tvNumberOfPhotos;
      TextView tvNumberOfPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfPhotos == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded.
      return new ItemOrderItemBinding((ConstraintLayout) rootView, barrier, clOrderItem,
          clOrderItemWrapper, clWarning, ivDiscount, ivImage, ivWarning, mcvDelete, mcvDouble,
          mcvEdit, mcvOrderItem, tvDiscount, tvDouble, tvNumberOfPhotos, tvOldPrice, tvPrice,
          tvProductName, tvWarning);
    }
    // id holds the last value assigned, which is the id that failed. If ivImage and tvWarning are
    // both missing, only ivImage is named, because the search stops at the first absence.
    // getResourceName gives the "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always ends here; no partially filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
