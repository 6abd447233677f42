/*
 * Wraps one regular album photo item, built from the item_album_photo_regular layout. Its main
 * image is a CropImageView rather than a plain ImageView. Both inflate overloads end in bind,
 * which searches the root for eleven required children in a fixed order. bind treats the root
 * itself as flContainer. If every child is found, they go to the private constructor and stay
 * fixed in final fields. Otherwise bind throws a NullPointerException carrying the resource name
 * of the first view it could not find.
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

public final class ItemAlbumPhotoRegularBinding implements ViewBinding {
  /**
   * The inflated FrameLayout root; flContainer points to this same instance.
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
   * Filled from the root cast in bind, not from an id lookup.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivDeleted;

  /**
   * Typed as CropImageView, so the layout's ivImage must be that class or a subclass; a plain
   * ImageView there makes bind throw ClassCastException.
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

  private ItemAlbumPhotoRegularBinding(@NonNull FrameLayout rootView,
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
  public static ItemAlbumPhotoRegularBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPhotoRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done separately below so the
    // method can still bind the item root.
    View root = inflater.inflate(R.layout.item_album_photo_regular, parent, false);
    // When true, parent must not be null, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPhotoRegularBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id pointing at the first missing view.
    int id;
    // Each step sets id before searching, so at any break id holds the view that was just found
    // missing.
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

      // The root must be a FrameLayout or this cast throws ClassCastException; it runs after
      // fabDelete has been found.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.ivDeleted;
      ImageView ivDeleted = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleted == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The search result is cast to CropImageView on assignment, so a wrong view class fails
      // here, not at the null check.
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

      // All eleven searched views are non-null at this point, and the root cast to FrameLayout
      // serves as both rootView and flContainer.
      return new ItemAlbumPhotoRegularBinding((FrameLayout) rootView, clDeleted, clTryAgain,
          fabDelete, flContainer, ivDeleted, ivImage, ivWarning, lavLoading, mcvAlbumPhoto,
          mcvBorder, tvPosition, tvTryAgain);
    }
    // Example: if tvPosition is absent, id still equals R.id.tvPosition, and the message shows
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
