/*
 * Gives typed access to the item_category layout, whose root is a MaterialCardView holding a
 * footer container, two image views and a name text. inflate creates the tree and hands its root
 * to bind. bind resolves the four child ids in order and reuses the root itself as mcvCategory
 * instead of looking it up. A missing child ends in a NullPointerException that names its id.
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

import net.fenverel.fenverel.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivImage;

  /**
   * Points to the same object as rootView, because bind fills it from the cast root.
   */
  @NonNull
  public final MaterialCardView mcvCategory;

  @NonNull
  public final TextView tvName;

  private ItemCategoryBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clFooter, @NonNull ImageView ivBackground,
      @NonNull ImageView ivImage, @NonNull MaterialCardView mcvCategory, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clFooter = clFooter;
    this.ivBackground = ivBackground;
    this.ivImage = ivImage;
    this.mcvCategory = mcvCategory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the explicit addView below does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clFooter;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The card is the root, so it needs no lookup and cannot be missing; id still holds
      // R.id.ivImage here and changes only at the tvName step.
      MaterialCardView mcvCategory = (MaterialCardView) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting rootView to MaterialCardView throws ClassCastException if the layout root is some
      // other view type.
      return new ItemCategoryBinding((MaterialCardView) rootView, clFooter, ivBackground, ivImage,
          mcvCategory, tvName);
    }
    // If only tvName is absent, id holds R.id.tvName when the block is left, and the message ends
    // in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
