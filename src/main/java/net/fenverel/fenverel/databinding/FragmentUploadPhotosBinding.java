/*
 * Gives typed access to the views of the fragment_upload_photos layout, whose root is a
 * ConstraintLayout. inflate builds the layout, and bind then collects a barrier, a circular
 * progress bar, an image, two Lottie animations, a card and three TextViews. The root is exposed
 * twice, through getRoot() and through clUploadPhotos, so both names refer to one object. If a
 * required view is absent, bind throws a NullPointerException naming the first one missing. If the
 * root is not a ConstraintLayout, it throws ClassCastException instead.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import net.fenverel.fenverel.R;

public final class FragmentUploadPhotosBinding implements ViewBinding {
  /**
   * This is the same object as clUploadPhotos. It is kept separately so that getRoot() can satisfy
   * ViewBinding with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier is required like every other view, so a layout without a barrier id fails in bind,
   * even if no caller uses this field.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * This field is never searched for. bind assigns the root to it directly, so it is always
   * identical to getRoot(), and changing one reference changes the other.
   */
  @NonNull
  public final ConstraintLayout clUploadPhotos;

  @NonNull
  public final CircularProgressBar cpbProgressIndicator;

  @NonNull
  public final ImageView ivPattern;

  @NonNull
  public final LottieAnimationView lavCheck;

  @NonNull
  public final LottieAnimationView lavError;

  @NonNull
  public final MaterialCardView mcvNextOnBoardingPage;

  @NonNull
  public final TextView tvPercentDone;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentUploadPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clUploadPhotos,
      @NonNull CircularProgressBar cpbProgressIndicator, @NonNull ImageView ivPattern,
      @NonNull LottieAnimationView lavCheck, @NonNull LottieAnimationView lavError,
      @NonNull MaterialCardView mcvNextOnBoardingPage, @NonNull TextView tvPercentDone,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clUploadPhotos = clUploadPhotos;
    this.cpbProgressIndicator = cpbProgressIndicator;
    this.ivPattern = ivPattern;
    this.lavCheck = lavCheck;
    this.lavError = lavError;
    this.mcvNextOnBoardingPage = mcvNextOnBoardingPage;
    this.tvPercentDone = tvPercentDone;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root without a parent, so sizing comes only from the layout's own
    // attributes, not from any container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching happens
    // separately, so the returned view is always the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_upload_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPhotosBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path can name the missing view.
    int id;
    missingId: {
      // The lookups run in this order. If several ids are absent, the exception names only the
      // earliest in the sequence, so barrier is reported before anything else.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById looks through the root's children,
      // not the root itself. This cast runs after the barrier check, so a non-ConstraintLayout
      // root throws ClassCastException here, before any later view is checked.
      ConstraintLayout clUploadPhotos = (ConstraintLayout) rootView;

      id = R.id.cpbProgressIndicator;
      CircularProgressBar cpbProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cpbProgressIndicator == null) {
        break missingId;
      }

      id = R.id.ivPattern;
      ImageView ivPattern = ViewBindings.findChildViewById(rootView, id);
      if (ivPattern == null) {
        break missingId;
      }

      id = R.id.lavCheck;
      LottieAnimationView lavCheck = ViewBindings.findChildViewById(rootView, id);
      if (lavCheck == null) {
        break missingId;
      }

      id = R.id.lavError;
      LottieAnimationView lavError = ViewBindings.findChildViewById(rootView, id);
      if (lavError == null) {
        break missingId;
      }

      id = R.id.mcvNextOnBoardingPage;
      MaterialCardView mcvNextOnBoardingPage = ViewBindings.findChildViewById(rootView, id);
      if (mcvNextOnBoardingPage == null) {
        break missingId;
      }

      id = R.id.tvPercentDone;
      TextView tvPercentDone = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentDone == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the same cast already succeeded when
      // clUploadPhotos was assigned.
      return new FragmentUploadPhotosBinding((ConstraintLayout) rootView, barrier,
          clUploadPhotos, cpbProgressIndicator, ivPattern, lavCheck, lavError,
          mcvNextOnBoardingPage, tvPercentDone, tvSubtitle, tvTitle);
    }
    // id still holds the value set just before the failed lookup. For example, a missing lavError
    // produces a message ending in :id/lavError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
