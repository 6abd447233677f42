/*
 * Gives typed access to the views of the fragment_mobile_photos layout. Inflating through either
 * overload, or calling bind on an existing view, leads to the same lookup. That lookup finds ten
 * child views by id in a fixed order and passes them with the root to the private constructor. If
 * any is absent, bind throws a NullPointerException naming the first missing id instead of
 * returning a partial binding. Unlike the scroll-view layouts, the root here is a
 * ConstraintLayout, and none of the fields refers to the root itself.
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

public final class FragmentMobilePhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfigure;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clNotEmpty;

  @NonNull
  public final CircularProgressIndicator cpiLogin;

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
   * Only bind calls this, after confirming that each view exists. Argument order must match that
   * call, since several parameters share a type (ConstraintLayout, TextView).
   */
  private FragmentMobilePhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfigure, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clNotEmpty, @NonNull CircularProgressIndicator cpiLogin,
      @NonNull ImageView ivMultiplePhotos, @NonNull LottieAnimationView lavLoading,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvImageFolders,
      @NonNull TextView tvEmpty, @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.btnConfigure = btnConfigure;
    this.clEmpty = clEmpty;
    this.clNotEmpty = clNotEmpty;
    this.cpiLogin = cpiLogin;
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

  @NonNull
  public static FragmentMobilePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobilePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching, if requested, is done once below.
    // The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mobile_photos, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobilePhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is stored before its lookup so that a break exits with the id of the view that was
    // not found. Lookups run in field order, so if clEmpty and tvEmpty were both missing, the
    // message would name clEmpty.
    missingId: {
      id = R.id.btnConfigure;
      MaterialButton btnConfigure = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigure == null) {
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

      id = R.id.cpiLogin;
      CircularProgressIndicator cpiLogin = ViewBindings.findChildViewById(rootView, id);
      if (cpiLogin == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new FragmentMobilePhotosBinding((ConstraintLayout) rootView, btnConfigure, clEmpty,
          clNotEmpty, cpiLogin, ivMultiplePhotos, lavLoading, rlLoading, rvImageFolders, tvEmpty,
          tvEmptyDesc);
    }
    // Runs only after a break. It converts the stored id to its resource name, package:id/entry,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
