/*
 * Binds the item_album_photo_hard_5 layout to typed, non-null view fields so callers avoid
 * repeated id lookups. Either inflate overload inflates the layout and hands the root to bind.
 * bind finds each required child by id in a fixed order and builds the instance through the
 * private constructor. bind can also be called directly on a view that was inflated elsewhere. A
 * built binding never changes, and its FrameLayout root is also exposed as fContainer.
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

/**
 * Instances come only from bind, so each public field refers to a view that was present in the
 * tree when bind ran.
 */
public final class ItemAlbumPhotoHard5Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as fContainer, because bind casts the root instead
   * of searching for a child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDeleted;

  @NonNull
  public final ConstraintLayout clTryAgain;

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

  /**
   * Stores the references as given; bind has already checked each looked-up view for null before
   * calling this.
   */
  private ItemAlbumPhotoHard5Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDeleted, @NonNull ConstraintLayout clTryAgain,
      @NonNull FrameLayout fContainer, @NonNull FloatingActionButton fabDelete,
      @NonNull ImageView ivDeleted, @NonNull ImageView ivImage, @NonNull ImageView ivWarning,
      @NonNull LottieAnimationView lavLoading, @NonNull MaterialCardView mcvAlbumPhoto,
      @NonNull MaterialCardView mcvBorder, @NonNull TextView tvPosition,
      @NonNull TextView tvTryAgain) {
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
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPhotoHard5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, and the view
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPhotoHard5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater create layout params that
    // suit the parent without adding the view, so adding happens only in the branch below.
    View root = inflater.inflate(R.layout.item_album_photo_hard_5, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only reads the inflated tree, so whether the view was attached gives the same result.
    return bind(root);
  }

  /**
   * Checks the children in the order written and throws NullPointerException naming the first
   * absent id. For example, if ivImage and tvPosition were both missing, the message would name
   * ivImage, since its check comes first. rootView must be a FrameLayout, or the casts fail with
   * ClassCastException.
   */
  @NonNull
  public static ItemAlbumPhotoHard5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // The container is the root itself, so it needs no lookup and cannot be the missing view.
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

      // Reached only when every lookup above returned a view; the root is passed twice, as
      // rootView and as fContainer.
      return new ItemAlbumPhotoHard5Binding((FrameLayout) rootView, clDeleted, clTryAgain,
          fContainer, fabDelete, ivDeleted, ivImage, ivWarning, lavLoading, mcvAlbumPhoto,
          mcvBorder, tvPosition, tvTryAgain);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
