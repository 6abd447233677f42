/*
 * Inflates a layout and binds three children to typed fields: a LottieAnimationView, a
 * RelativeLayout and a RecyclerView. inflate hands the layout root to bind. bind finds each child
 * by id and only then builds the binding through the private constructor. If a child is missing,
 * bind throws a NullPointerException naming it.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.fenverel.fenverel.R;

public final class FragmentFacebookPhotosBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;

  @NonNull

  public final LottieAnimationView lavLoading;

  @NonNull

  public final RelativeLayout rlLoading;

  @NonNull

  public final RecyclerView rvImages;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private FragmentFacebookPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavLoading, @NonNull RelativeLayout rlLoading,
      @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.lavLoading = lavLoading;
    this.rlLoading = rlLoading;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacebookPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachment off and adding the view by hand means root is always the layout's
   * top view. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentFacebookPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_facebook_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacebookPhotosBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it survives the break and identifies which lookup failed.
    int id;
    missingId: {
      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      // For example, if lavLoading and rlLoading are found but rvImages is not, id still holds
      // R.id.rvImages when the break jumps out. The message then names that view.
      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentFacebookPhotosBinding((ConstraintLayout) rootView, lavLoading, rlLoading,
          rvImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
