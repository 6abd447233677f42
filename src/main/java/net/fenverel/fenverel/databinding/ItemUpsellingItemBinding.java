/*
 * Binds the item_upselling_item layout, whose ConstraintLayout root holds an inner layout, a card,
 * a radio button, two images and five text views. inflate creates the tree and hands it to bind.
 * bind resolves the ten children by id in a fixed order and stops at the first one not found. The
 * root view is used twice: as rootView, which getRoot returns, and as clOrderItemWrapper. A layout
 * lacking any required id makes bind throw a NullPointerException naming that id, so no binding is
 * ever built with a null field.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import net.fenverel.fenverel.R;

public final class ItemUpsellingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderItem;

  /**
   * Holds the same object as rootView; bind fills it by casting the root and not by searching its
   * children.
   */
  @NonNull
  public final ConstraintLayout clOrderItemWrapper;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MaterialCardView mcvItem;

  @NonNull
  public final MaterialRadioButton rbSelect;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNumberOfPhotos;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Parameters come in the same order as the fields. bind passes the root twice, as rootView and
   * as clOrderItemWrapper.
   */
  private ItemUpsellingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderItem, @NonNull ConstraintLayout clOrderItemWrapper,
      @NonNull ImageView ivChecked, @NonNull ImageView ivImage, @NonNull MaterialCardView mcvItem,
      @NonNull MaterialRadioButton rbSelect, @NonNull TextView tvDiscount,
      @NonNull TextView tvNumberOfPhotos, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.clOrderItem = clOrderItem;
    this.clOrderItemWrapper = clOrderItemWrapper;
    this.ivChecked = ivChecked;
    this.ivImage = ivImage;
    this.mcvItem = mcvItem;
    this.rbSelect = rbSelect;
    this.tvDiscount = tvDiscount;
    this.tvNumberOfPhotos = tvNumberOfPhotos;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpsellingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpsellingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; that root is what bind
    // casts and searches. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_upselling_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpsellingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one. A break therefore reports
    // only the first missing view; for example, if ivChecked and tvPrice are both absent, the
    // message names ivChecked.
    missingId: {
      id = R.id.clOrderItem;
      ConstraintLayout clOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (clOrderItem == null) {
        break missingId;
      }

      // The root needs no lookup and cannot fail here short of a ClassCastException, so id is not
      // updated for it.
      ConstraintLayout clOrderItemWrapper = (ConstraintLayout) rootView;

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mcvItem;
      MaterialCardView mcvItem = ViewBindings.findChildViewById(rootView, id);
      if (mcvItem == null) {
        break missingId;
      }

      id = R.id.rbSelect;
      MaterialRadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      // Reached only when all nine lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemUpsellingItemBinding((ConstraintLayout) rootView, clOrderItem,
          clOrderItemWrapper, ivChecked, ivImage, mcvItem, rbSelect, tvDiscount, tvNumberOfPhotos,
          tvOldPrice, tvPrice, tvProductName);
    }
    // id still holds the failed lookup's id. Its resource name, of the form package:id/entry, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
