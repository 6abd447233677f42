/*
 * Collects the views of one right-side album photo item inflated from item_album_photo_right. It
 * adds a clWrapper container and names its retry label tvTtryAgain. inflate builds the tree, and
 * bind searches beneath the root for twelve required children. bind uses the root itself as
 * fContainer. Found views go to the private constructor and are fixed in final fields. The first
 * child that cannot be found makes bind throw a NullPointerException with that child's resource
 * name.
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

public final class ItemAlbumPhotoRightBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot; fContainer refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDeleted;

  @NonNull
  public final ConstraintLayout clTryAgain;

  /**
   * Looked up by id like the other children, unlike fContainer, and must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clWrapper;

  /**
   * Set from the root cast in bind rather than found by id.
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

  /**
   * Matches the layout id R.id.tvTtryAgain used in bind, so renaming one requires renaming the
   * other.
   */
  @NonNull
  public final TextView tvTtryAgain;

  private ItemAlbumPhotoRightBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDeleted, @NonNull ConstraintLayout clTryAgain,
      @NonNull ConstraintLayout clWrapper, @NonNull FrameLayout fContainer,
      @NonNull FloatingActionButton fabDelete, @NonNull ImageView ivDeleted,
      @NonNull ImageView ivImage, @NonNull ImageView ivWarning,
      @NonNull LottieAnimationView lavLoading, @NonNull MaterialCardView mcvAlbumPhoto,
      @NonNull MaterialCardView mcvBorder, @NonNull TextView tvPosition,
      @NonNull TextView tvTtryAgain) {
    this.rootView = rootView;
    this.clDeleted = clDeleted;
    this.clTryAgain = clTryAgain;
    this.clWrapper = clWrapper;
    this.fContainer = fContainer;
    this.fabDelete = fabDelete;
    this.ivDeleted = ivDeleted;
    this.ivImage = ivImage;
    this.ivWarning = ivWarning;
    this.lavLoading = lavLoading;
    this.mcvAlbumPhoto = mcvAlbumPhoto;
    this.mcvBorder = mcvBorder;
    this.tvPosition = tvPosition;
    this.tvTtryAgain = tvTtryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPhotoRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment; the returned root is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPhotoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment is a separate step so the item root,
    // not the parent, is bound.
    View root = inflater.inflate(R.layout.item_album_photo_right, parent, false);
    // parent must be non-null whenever this flag is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPhotoRightBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id pointing at the first missing view.
    int id;
    // The search order is clDeleted, clTryAgain, clWrapper, then the rest, so the earliest absent
    // view in this order is the one reported.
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

      id = R.id.clWrapper;
      ConstraintLayout clWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clWrapper == null) {
        break missingId;
      }

      // The root cast happens after the three ConstraintLayout lookups; a non-FrameLayout root
      // throws ClassCastException here.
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

      // Looks up the label by the tvTtryAgain id, so the layout must declare that exact id.
      id = R.id.tvTtryAgain;
      TextView tvTtryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTtryAgain == null) {
        break missingId;
      }

      // At this point every field value is non-null, so the @NonNull annotations hold for the life
      // of the object.
      return new ItemAlbumPhotoRightBinding((FrameLayout) rootView, clDeleted, clTryAgain, clWrapper,
          fContainer, fabDelete, ivDeleted, ivImage, ivWarning, lavLoading, mcvAlbumPhoto, mcvBorder,
          tvPosition, tvTtryAgain);
    }
    // For example, if clWrapper is absent, id stays R.id.clWrapper, and getResourceName converts
    // it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
