/*
 * Gives typed access to the item_delete_account_reason_1 layout, a MaterialCardView root holding
 * an ImageView and a TextView. inflate creates the tree and passes its root to bind. bind looks up
 * the two children by id and reuses the root as mcvReason. If either child is missing, bind throws
 * a NullPointerException that names the first missing id.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public final class ItemDeleteAccountReason1Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Same object as rootView; bind fills it from the cast root rather than by id.
   */
  @NonNull
  public final MaterialCardView mcvReason;

  @NonNull
  public final TextView tvReason;

  private ItemDeleteAccountReason1Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivImage, @NonNull MaterialCardView mcvReason, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.mcvReason = mcvReason;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteAccountReason1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteAccountReason1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params; the explicit addView below attaches it when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_delete_account_reason_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteAccountReason1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing; a root of another type throws
      // ClassCastException here instead.
      MaterialCardView mcvReason = (MaterialCardView) rootView;

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new ItemDeleteAccountReason1Binding((MaterialCardView) rootView, ivImage, mcvReason,
          tvReason);
    }
    // If ivImage is found but tvReason is not, id holds R.id.tvReason and the message ends in
    // id/tvReason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
