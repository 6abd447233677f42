/*
 * Binds the views of the item_album_photo_frame layout to typed fields for a single image slot
 * with two delete buttons. Both inflate methods end in bind, which looks up each required child by
 * id in a fixed order and throws on the first one that is absent, so a returned instance has no
 * null fields.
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

public final class ItemAlbumPhotoFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDeleted;

  @NonNull
  public final ConstraintLayout clTryAgain;

  /**
   * bind sets this by casting the root rather than by a child lookup, so it is the same
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final FloatingActionButton fabDelete;

  /**
   * Bound to its own id, apart from fabDelete, and bind requires both.
   */
  @NonNull
  public final FloatingActionButton fabDeleteSmall;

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
  public final TextView tvTryAgain;

  /**
   * Reachable only from bind, which has already checked each reference, so no field of an instance
   * is null.
   */
  private ItemAlbumPhotoFrameBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDeleted, @NonNull ConstraintLayout clTryAgain,
      @NonNull FrameLayout fContainer, @NonNull FloatingActionButton fabDelete,
      @NonNull FloatingActionButton fabDeleteSmall, @NonNull ImageView ivDeleted,
      @NonNull ImageView ivImage, @NonNull ImageView ivWarning,
      @NonNull LottieAnimationView lavLoading, @NonNull MaterialCardView mcvAlbumPhoto,
      @NonNull MaterialCardView mcvBorder, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.clDeleted = clDeleted;
    this.clTryAgain = clTryAgain;
    this.fContainer = fContainer;
    this.fabDelete = fabDelete;
    this.fabDeleteSmall = fabDeleteSmall;
    this.ivDeleted = ivDeleted;
    this.ivImage = ivImage;
    this.ivWarning = ivWarning;
    this.lavLoading = lavLoading;
    this.mcvAlbumPhoto = mcvAlbumPhoto;
    this.mcvBorder = mcvBorder;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so it returns the new root. The parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_album_photo_frame, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPhotoFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before each lookup, a missing fabDelete leaves id equal to R.id.fabDelete
    // at the break, even though clDeleted, clTryAgain and fContainer were already obtained.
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

      // Cast from the root rather than looked up, because findChildViewById never matches the root
      // itself. A root of another class throws a ClassCastException here.
      FrameLayout fContainer = (FrameLayout) rootView;

      id = R.id.fabDelete;
      FloatingActionButton fabDelete = ViewBindings.findChildViewById(rootView, id);
      if (fabDelete == null) {
        break missingId;
      }

      id = R.id.fabDeleteSmall;
      FloatingActionButton fabDeleteSmall = ViewBindings.findChildViewById(rootView, id);
      if (fabDeleteSmall == null) {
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

      id = R.id.tvTryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast again for rootView, which
      // is the same object as fContainer.
      return new ItemAlbumPhotoFrameBinding((FrameLayout) rootView, clDeleted, clTryAgain,
          fContainer, fabDelete, fabDeleteSmall, ivDeleted, ivImage, ivWarning, lavLoading,
          mcvAlbumPhoto, mcvBorder, tvTryAgain);
    }
    // getResourceName expands the id into a name of the form package:id/entry, so the message
    // names the absent view, for example ending in id/ivImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
