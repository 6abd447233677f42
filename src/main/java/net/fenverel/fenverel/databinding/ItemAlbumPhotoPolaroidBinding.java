/*
 * Holds typed references to the views of one polaroid-style album photo item, so callers reach
 * them without repeated lookups. Either inflate overload builds the tree from the
 * item_album_photo_polaroid layout and passes the root to bind. bind finds twelve required
 * children under that root and uses the root itself as fContainer. On success, the private
 * constructor fills every final field once. A missing child ends in a NullPointerException that
 * names its resource.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.fenverel.fenverel.R;

public final class ItemAlbumPhotoPolaroidBinding implements ViewBinding {
  /**
   * Same object as fContainer; getRoot returns it so the item can be added to a list or parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDeleted;

  @NonNull
  public final ConstraintLayout clTryAgain;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is identical to getRoot().
   */
  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final FloatingActionButton fabDelete;

  @NonNull
  public final ImageView ivDeleted;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final MaterialCardView mcvAlbumPhoto;

  @NonNull
  public final MaterialCardView mcvBorder;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTryAgain;

  @NonNull
  public final View vBottom;

  private ItemAlbumPhotoPolaroidBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDeleted, @NonNull ConstraintLayout clTryAgain,
      @NonNull FrameLayout fContainer, @NonNull FloatingActionButton fabDelete,
      @NonNull ImageView ivDeleted, @NonNull ImageView ivImage, @NonNull ImageView ivWarning,
      @NonNull LottieAnimationView lavLoading, @NonNull MaterialCardView mcvAlbumPhoto,
      @NonNull MaterialCardView mcvBorder, @NonNull TextView tvPosition,
      @NonNull TextView tvTryAgain, @NonNull View vBottom) {
    this.rootView = rootView;
    this.clDeleted = clDeleted;
    this.clTryAgain = clTryAgain;
    this.fContainer = fContainer;
    this.fabDelete = fabDelete;
    this.ivDeleted = ivDeleted;
    this.ivImage = ivImage;
    this.ivWarning = ivWarning;
    this.lavLoading = lavLoading;
    this.mcvAlbumPhoto = mcvAlbumPhoto;
    this.mcvBorder = mcvBorder;
    this.tvPosition = tvPosition;
    this.tvTryAgain = tvTryAgain;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPhotoPolaroidBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to take layout params from, and nothing is
    // attached; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPhotoPolaroidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent while still returning the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_album_photo_polaroid, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPhotoPolaroidBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id pointing at the first missing view.
    int id;
    // Lookups run in field order, so when several views are absent only the first one in this
    // order is reported.
    missingId: {
      id = R.id.clDeleted;
      // If a view with this id exists but is not a ConstraintLayout, the assignment throws
      // ClassCastException instead of reaching the null check.
      ConstraintLayout clDeleted = ViewBindings.findChildViewById(rootView, id);
      if (clDeleted == null) {
        break missingId;
      }

      id = R.id.clTryAgain;
      ConstraintLayout clTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (clTryAgain == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout; this is only reached
      // after both ConstraintLayouts were found.
      FrameLayout fContainer = (FrameLayout) rootView;

      id = R.id.fabDelete;
      FloatingActionButton fabDelete = ViewBindings.findChildViewById(rootView, id);
      if (fabDelete == null) {
        break missingId;
      }

      id = R.id.ivDeleted;
      ImageView ivDeleted = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleted == null) {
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

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.mcvAlbumPhoto;
      MaterialCardView mcvAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mcvAlbumPhoto == null) {
        break missingId;
      }

      id = R.id.mcvBorder;
      MaterialCardView mcvBorder = ViewBindings.findChildViewById(rootView, id);
      if (mcvBorder == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which is why every field can carry
      // @NonNull.
      return new ItemAlbumPhotoPolaroidBinding((FrameLayout) rootView, clDeleted, clTryAgain,
          fContainer, fabDelete, ivDeleted, ivImage, ivWarning, lavLoading, mcvAlbumPhoto,
          mcvBorder, tvPosition, tvTryAgain, vBottom);
    }
    // getResourceName turns the int id into its full resource name, so a layout without vBottom
    // fails with a message ending in id/vBottom rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
