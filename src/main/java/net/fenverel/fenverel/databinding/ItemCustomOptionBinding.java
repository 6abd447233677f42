/*
 * Gives typed access to the item_custom_option layout, whose root is a MaterialCardView containing
 * a bottom-line ConstraintLayout, an ImageView and a TextView. inflate builds the tree and passes
 * the root to bind. bind looks up the three child ids in order and takes the root itself as
 * mcvCustomOption. The binding is returned only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing id.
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

public final class ItemCustomOptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clBottomLine;

  @NonNull
  public final ImageView ivImage;

  /**
   * Refers to the same object as rootView, since bind assigns it from the cast root.
   */
  @NonNull
  public final MaterialCardView mcvCustomOption;

  @NonNull
  public final TextView tvCustomOption;

  private ItemCustomOptionBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clBottomLine, @NonNull ImageView ivImage,
      @NonNull MaterialCardView mcvCustomOption, @NonNull TextView tvCustomOption) {
    this.rootView = rootView;
    this.clBottomLine = clBottomLine;
    this.ivImage = ivImage;
    this.mcvCustomOption = mcvCustomOption;
    this.tvCustomOption = tvCustomOption;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root; parent, if given, only supplies
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.item_custom_option, parent, false);
    // Dereferences parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clBottomLine;
      ConstraintLayout clBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLine == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is the card, so there is no lookup and nothing to report; id keeps R.id.ivImage
      // until the tvCustomOption step.
      MaterialCardView mcvCustomOption = (MaterialCardView) rootView;

      id = R.id.tvCustomOption;
      TextView tvCustomOption = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomOption == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a MaterialCardView.
      return new ItemCustomOptionBinding((MaterialCardView) rootView, clBottomLine, ivImage,
          mcvCustomOption, tvCustomOption);
    }
    // With tvCustomOption absent, id holds R.id.tvCustomOption and the message ends in
    // id/tvCustomOption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
