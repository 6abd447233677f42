/*
 * Binds the layout_album_preview_image layout, a ConstraintLayout root with an image, a warning
 * icon, a Lottie loading animation, a delete card, a retry block and two text views. inflate
 * builds the tree and passes it to bind, which resolves seven children by id. bind returns a
 * binding only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing id. The root is exposed both through getRoot and as clRoot.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public final class LayoutAlbumPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivImageView;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final MaterialCardView mcvDelete;

  @NonNull
  public final RelativeLayout rlTryAgain;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTtryAgain2;

  private LayoutAlbumPreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivImageView, @NonNull ImageView ivWarning,
      @NonNull LottieAnimationView lavLoading, @NonNull MaterialCardView mcvDelete,
      @NonNull RelativeLayout rlTryAgain, @NonNull TextView tvPosition,
      @NonNull TextView tvTtryAgain2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivImageView = ivImageView;
    this.ivWarning = ivWarning;
    this.lavLoading = lavLoading;
    this.mcvDelete = mcvDelete;
    this.rlTryAgain = rlTryAgain;
    this.tvPosition = tvPosition;
    this.tvTtryAgain2 = tvTtryAgain2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps root as the inflated layout, which bind needs; the parent only shapes
    // layout params until the optional addView.
    View root = inflater.inflate(R.layout.layout_album_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumPreviewImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first is fine because it cannot break out of the block. The first break comes
      // after id is assigned, so id is definitely set whenever the error path below runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Checks run in this order and id is updated first each time. If lavLoading and tvPosition
      // are both missing, the exception names lavLoading.
      id = R.id.ivImageView;
      ImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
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

      id = R.id.mcvDelete;
      MaterialCardView mcvDelete = ViewBindings.findChildViewById(rootView, id);
      if (mcvDelete == null) {
        break missingId;
      }

      id = R.id.rlTryAgain;
      RelativeLayout rlTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (rlTryAgain == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTtryAgain2;
      TextView tvTtryAgain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTtryAgain2 == null) {
        break missingId;
      }

      // All seven children were found; the root is passed twice, as rootView and as clRoot.
      return new LayoutAlbumPreviewImageBinding((ConstraintLayout) rootView, clRoot, ivImageView,
          ivWarning, lavLoading, mcvDelete, rlTryAgain, tvPosition, tvTtryAgain2);
    }
    // Converts the remembered id into a resource name, such as one ending in ":id/rlTryAgain", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
