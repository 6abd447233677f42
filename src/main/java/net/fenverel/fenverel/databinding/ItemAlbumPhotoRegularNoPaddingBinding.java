/*
 * Holds the views of the no-padding variant of the regular album photo item, inflated from
 * item_album_photo_regular_no_padding. It exposes the same members and types as the regular item,
 * including a CropImageView image. inflate produces the root, and bind searches beneath it for
 * eleven required children in declaration order. bind uses the root itself as flContainer. If all
 * are found, they are stored once in final fields. The first absent child stops the search and
 * causes a NullPointerException naming it.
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
import net.fenverel.fenverel.views.CropImageView;

public final class ItemAlbumPhotoRegularNoPaddingBinding implements ViewBinding {
  /**
   * Root of the inflated item, shared with flContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDeleted;

  @NonNull
  public final ConstraintLayout clTryAgain;

  @NonNull
  public final FloatingActionButton fabDelete;

  /**
   * Taken from the root by cast in bind; no id is looked up for it.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivDeleted;

  /**
   * Must be a CropImageView in the layout, since bind casts the found view to that class.
   */
  @NonNull
  public final CropImageView ivImage;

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

  private ItemAlbumPhotoRegularNoPaddingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDeleted, @NonNull ConstraintLayout clTryAgain,
      @NonNull FloatingActionButton fabDelete, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivDeleted, @NonNull CropImageView ivImage, @NonNull ImageView ivWarning,
      @NonNull LottieAnimationView lavLoading, @NonNull MaterialCardView mcvAlbumPhoto,
      @NonNull MaterialCardView mcvBorder, @NonNull TextView tvPosition,
      @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.clDeleted = clDeleted;
    this.clTryAgain = clTryAgain;
    this.fabDelete = fabDelete;
    this.flContainer = flContainer;
    this.ivDeleted = ivDeleted;
    this.ivImage = ivImage;
    this.ivWarning = ivWarning;
    this.lavLoading = lavLoading;
    this.mcvAlbumPhoto = mcvAlbumPhoto;
    this.mcvBorder = mcvBorder;
    this.tvPosition = tvPosition;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPhotoRegularNoPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless path: no parent layout params are used and no attachment happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPhotoRegularNoPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false makes the inflater generate layout params for the
    // root from the parent yet return the root rather than the parent.
    View root = inflater.inflate(R.layout.item_album_photo_regular_no_padding, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPhotoRegularNoPaddingBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id pointing at the first missing view.
    int id;
    // Every find is followed by a null check, so a single missing view is enough to skip the
    // constructor call.
    missingId: {
      id = R.id.clDeleted;
      ConstraintLayout clDeleted = ViewBindings.findChildViewById(rootView, id);
      if (clDeleted == null) {
        break missingId;
      }

      id = R.id.clTryAgain;
      ConstraintLayout clTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (clTryAgain == null) {
        break missingId;
      }

      id = R.id.fabDelete;
      FloatingActionButton fabDelete = ViewBindings.findChildViewById(rootView, id);
      if (fabDelete == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other class throws ClassCastException
      // here.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.ivDeleted;
      ImageView ivDeleted = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleted == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // A view with this id of another class fails on this cast before the null check.
      CropImageView ivImage = ViewBindings.findChildViewById(rootView, id);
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

      // Only reached once all eleven lookups succeeded, so the object never holds a null view.
      return new ItemAlbumPhotoRegularNoPaddingBinding((FrameLayout) rootView, clDeleted, clTryAgain,
          fabDelete, flContainer, ivDeleted, ivImage, ivWarning, lavLoading, mcvAlbumPhoto,
          mcvBorder, tvPosition, tvTryAgain);
    }
    // The resource name is looked up only on failure; for example, a missing clTryAgain yields a
    // message ending in id/clTryAgain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
