/*
 * Typed view access for the item_cover_left_round layout: a ConstraintLayout root with a cover
 * card, an inner ConstraintLayout, a main image, a check image and a second card,
 * mcvSelectedBackground. inflate builds the layout and passes the root to bind. bind resolves five
 * ids in order and returns the binding when all exist; otherwise it throws a NullPointerException
 * that names the first absent id. Its fields, lookups and root type match those of
 * ItemCoverRightRoundBinding; only the layout resource differs.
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

public final class ItemCoverLeftRoundBinding implements ViewBinding {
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
   * Found by its own id like mcvCoverCard; neither card is the root, so both must be present below
   * it.
   */
  @NonNull
  public final MaterialCardView mcvSelectedBackground;

  private ItemCoverLeftRoundBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCoverLeftRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverLeftRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; with attachToRoot false the inflater
    // returns the layout root, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.item_cover_left_round, parent, false);
    // Attaching is done by hand on parent, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverLeftRoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order here decides the error: with ivChecked and mcvCoverCard both absent, id still
      // holds R.id.ivChecked when the block is left.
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

      // Reached only after all five lookups; casting the root throws ClassCastException if it is
      // not a ConstraintLayout.
      return new ItemCoverLeftRoundBinding((ConstraintLayout) rootView, clCoverCard, ivChecked,
          ivImage, mcvCoverCard, mcvSelectedBackground);
    }
    // getResourceName gives the package:id/entry form of the id, so the message shows a readable
    // name such as one ending in id/mcvSelectedBackground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
