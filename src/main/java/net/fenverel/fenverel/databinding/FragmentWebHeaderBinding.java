/*
 * Gives typed access to the fragment_web_header layout, which has a CoordinatorLayout root holding
 * an AppBarLayout, a CollapsingToolbarLayout, a header ConstraintLayout with a back button and a
 * text view, a loading overlay and a WebView. inflate creates the hierarchy and hands the root to
 * bind. bind checks eight descendants in a fixed order and builds the binding only if every one is
 * present. It reuses the lavLoading, rlLoading and wvLink ids also found in the plain web layout,
 * so both bindings can be filled by matching ids.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import net.fenverel.fenverel.R;

public final class FragmentWebHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * clHeader is found by lookup, not taken from the root, so this ConstraintLayout must be a
   * descendant inside the CoordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CollapsingToolbarLayout ctlHeader;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final WebView wvLink;

  private FragmentWebHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack,
      @NonNull ConstraintLayout clHeader, @NonNull CollapsingToolbarLayout ctlHeader,
      @NonNull LottieAnimationView lavLoading, @NonNull RelativeLayout rlLoading,
      @NonNull TextView tvHeader, @NonNull WebView wvLink) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btnBack = btnBack;
    this.clHeader = clHeader;
    this.ctlHeader = ctlHeader;
    this.lavLoading = lavLoading;
    this.rlLoading = rlLoading;
    this.tvHeader = tvHeader;
    this.wvLink = wvLink;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, leaving the caller to place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the layout root, not the parent. A requested
    // attach is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_web_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path can name the missing view.
    int id;
    missingId: {
      // The search order runs from the app bar down to the WebView. A layout missing both
      // ablHeader and wvLink reports only ablHeader.
      id = R.id.ablHeader;
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.btnBack;
      // A view with this id that is not a MaterialButton throws ClassCastException at this
      // assignment rather than being treated as missing.
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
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

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.wvLink;
      WebView wvLink = ViewBindings.findChildViewById(rootView, id);
      if (wvLink == null) {
        break missingId;
      }

      // All eight lookups must succeed before this runs. The root cast is the last check that can
      // fail.
      return new FragmentWebHeaderBinding((CoordinatorLayout) rootView, ablHeader, btnBack,
          clHeader, ctlHeader, lavLoading, rlLoading, tvHeader, wvLink);
    }
    // id is the last value assigned before the break, so a missing tvHeader gives a message ending
    // in :id/tvHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
