/*
 * Holds typed references to the ten child views of the fragment_google_photos layout, under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind resolves each child by id in a fixed order and stops
 * at the first absent one, throwing an exception that names it, so a binding never holds a null
 * field. Every field is final and set once by the private constructor.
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

public final class FragmentGooglePhotosBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; unlike the ten children, it is not looked up
   * by id.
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
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyDesc;

  /**
   * Called only from bind after all ten lookups succeed. clEmpty and clNotEmpty share a type, as
   * do tvEmpty and tvEmptyDesc, so swapping them in the call would still compile.
   */
  private FragmentGooglePhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAllowAccess, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clNotEmpty, @NonNull CircularProgressIndicator cpiAllowAccess,
      @NonNull ImageView ivMultiplePhotos, @NonNull LottieAnimationView lavLoading,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvImages, @NonNull TextView tvEmpty,
      @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.btnAllowAccess = btnAllowAccess;
    this.clEmpty = clEmpty;
    this.clNotEmpty = clNotEmpty;
    this.cpiAllowAccess = cpiAllowAccess;
    this.ivMultiplePhotos = ivMultiplePhotos;
    this.lavLoading = lavLoading;
    this.rlLoading = rlLoading;
    this.rvImages = rvImages;
    this.tvEmpty = tvEmpty;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGooglePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGooglePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, so parent only supplies layout params and addView does
    // the attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_google_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGooglePhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break leaves the block with id set to the failed lookup and skips the return at its end,
    // which is the only normal way out.
    missingId: {
      id = R.id.btnAllowAccess;
      // The result's class comes from the variable's type, so a view with this id but of another
      // class throws ClassCastException, not the missing-view exception.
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

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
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

      // The cast assumes fragment_google_photos has a ConstraintLayout root; any other root class
      // throws here, even after every child was found.
      return new FragmentGooglePhotosBinding((ConstraintLayout) rootView, btnAllowAccess, clEmpty,
          clNotEmpty, cpiAllowAccess, ivMultiplePhotos, lavLoading, rlLoading, rvImages, tvEmpty,
          tvEmptyDesc);
    }
    // Only the first missing view in lookup order is named. With both clEmpty and tvEmpty absent,
    // the clEmpty lookup breaks first, so the message names clEmpty alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
