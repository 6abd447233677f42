/*
 * Inflates a layout and binds ten child views to typed public fields, including buttons, a
 * progress indicator, a RecyclerView and two text views. Control runs from inflate into bind,
 * which looks up each child in a fixed order and then calls the private constructor. A missing
 * view stops bind with a NullPointerException naming that view's resource. The root is a
 * ConstraintLayout, returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import net.fenverel.fenverel.R;

public final class FragmentFacebookAlbumsBinding implements ViewBinding {

  /**
   * Root of the inflated hierarchy, reachable only through getRoot.
   */
  @NonNull

  private final ConstraintLayout rootView;

  @NonNull

  public final MaterialButton btnAllowAccess;

  @NonNull

  public final ConstraintLayout clEmpty;

  @NonNull

  public final ConstraintLayout clNotEmpty;

  @NonNull

  public final CircularProgressIndicator cpiAllowAccess;

  @NonNull

  public final ImageView ivMultiplePhotos;

  @NonNull

  public final LottieAnimationView lavLoading;

  @NonNull

  public final RelativeLayout rlLoading;

  @NonNull

  public final RecyclerView rvImageFolders;

  @NonNull

  public final TextView tvEmpty;

  @NonNull

  public final TextView tvEmptyDesc;

  /**
   * Only bind calls this, and only after every lookup below has returned a non-null view.
   */
  private FragmentFacebookAlbumsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAllowAccess, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clNotEmpty, @NonNull CircularProgressIndicator cpiAllowAccess,
      @NonNull ImageView ivMultiplePhotos, @NonNull LottieAnimationView lavLoading,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvImageFolders, @NonNull TextView tvEmpty,
       @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.btnAllowAccess = btnAllowAccess;
    this.clEmpty = clEmpty;
    this.clNotEmpty = clNotEmpty;
    this.cpiAllowAccess = cpiAllowAccess;
    this.ivMultiplePhotos = ivMultiplePhotos;
    this.lavLoading = lavLoading;
    this.rlLoading = rlLoading;
    this.rvImageFolders = rvImageFolders;
    this.tvEmpty = tvEmpty;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The caller is responsible for adding getRoot
   * to a container.
   */
  @NonNull
  public static FragmentFacebookAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static FragmentFacebookAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps root as the layout's own top view, which is what bind
    // searches.
    View root = inflater.inflate(R.layout.fragment_facebook_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup, so after a break id names the view that was not found.
   */
  @NonNull
  public static FragmentFacebookAlbumsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order. If several views are missing, only the first one reached,
      // starting with btnAllowAccess, appears in the exception.
      id = R.id.btnAllowAccess;
      MaterialButton btnAllowAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowAccess == null) {
        break missingId;
      }

      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.clNotEmpty;
      ConstraintLayout clNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clNotEmpty == null) {
        break missingId;
      }

      id = R.id.cpiAllowAccess;
      CircularProgressIndicator cpiAllowAccess = ViewBindings.findChildViewById(rootView, id);
      if (cpiAllowAccess == null) {
        break missingId;
      }

      id = R.id.ivMultiplePhotos;
      ImageView ivMultiplePhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiplePhotos == null) {
        break missingId;
      }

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

      id = R.id.rvImageFolders;
      RecyclerView rvImageFolders = ViewBindings.findChildViewById(rootView, id);
      if (rvImageFolders == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws after all the lookups have
      // passed.
      return new FragmentFacebookAlbumsBinding((ConstraintLayout) rootView, btnAllowAccess, clEmpty,
          clNotEmpty, cpiAllowAccess, ivMultiplePhotos, lavLoading, rlLoading, rvImageFolders,
          tvEmpty, tvEmptyDesc);
    }
    // For example, if every lookup succeeds up to rvImageFolders and that one returns null, id is
    // R.id.rvImageFolders. The message then ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
