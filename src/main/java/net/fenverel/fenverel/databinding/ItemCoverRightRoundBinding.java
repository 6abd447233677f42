/*
 * Typed view access for the item_cover_right_round layout, with the same five child views and
 * ConstraintLayout root as ItemCoverLeftRoundBinding. inflate builds the tree from this layout and
 * bind looks up clCoverCard, ivChecked, ivImage, mcvCoverCard and mcvSelectedBackground in that
 * order. It returns a binding holding all five, or throws a NullPointerException that names the
 * first id it could not find. getRoot exposes the ConstraintLayout for attaching.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public final class ItemCoverRightRoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoverCard;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MaterialCardView mcvCoverCard;

  /**
   * A second MaterialCardView looked up by id, distinct from both the root and mcvCoverCard.
   */
  @NonNull
  public final MaterialCardView mcvSelectedBackground;

  private ItemCoverRightRoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoverCard, @NonNull ImageView ivChecked,
      @NonNull ImageView ivImage, @NonNull MaterialCardView mcvCoverCard,
      @NonNull MaterialCardView mcvSelectedBackground) {
    this.rootView = rootView;
    this.clCoverCard = clCoverCard;
    this.ivChecked = ivChecked;
    this.ivImage = ivImage;
    this.mcvCoverCard = mcvCoverCard;
    this.mcvSelectedBackground = mcvSelectedBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoverRightRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes yield no layout params, so whoever adds the
    // view must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverRightRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root params fitting that parent while
    // keeping the return value the layout root, which bind searches from.
    View root = inflater.inflate(R.layout.item_cover_right_round, parent, false);
    // Only this call attaches the view, and it dereferences parent, so attachToParent true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverRightRoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null; if clCoverCard is missing, none of the later ids are tried
      // and the message names clCoverCard.
      id = R.id.clCoverCard;
      ConstraintLayout clCoverCard = ViewBindings.findChildViewById(rootView, id);
      if (clCoverCard == null) {
        break missingId;
      }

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

      id = R.id.mcvCoverCard;
      MaterialCardView mcvCoverCard = ViewBindings.findChildViewById(rootView, id);
      if (mcvCoverCard == null) {
        break missingId;
      }

      id = R.id.mcvSelectedBackground;
      MaterialCardView mcvSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (mcvSelectedBackground == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException when the layout root is not a
      // ConstraintLayout.
      return new ItemCoverRightRoundBinding((ConstraintLayout) rootView, clCoverCard, ivChecked,
          ivImage, mcvCoverCard, mcvSelectedBackground);
    }
    // Converts the int id to its package:id/entry resource name, so a missing ivImage yields a
    // message ending in id/ivImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
