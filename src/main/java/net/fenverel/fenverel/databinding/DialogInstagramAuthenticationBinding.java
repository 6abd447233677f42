/*
 * Gives typed access to the views of the dialog_instagram_authentication layout, whose root
 * ConstraintLayout is exposed both through getRoot and as clDialog. Inflate builds the tree and
 * passes it to bind. Bind casts the root and then looks up four children: a horizontal scroll
 * view, a loading animation, a RelativeLayout holding the loading state and a WebView. The first
 * absent child aborts with a NullPointerException naming its id. Otherwise the private constructor
 * receives all six views.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.fenverel.fenverel.R;

public final class DialogInstagramAuthenticationBinding implements ViewBinding {
  /**
   * This holds the root ConstraintLayout, which is the same object as clDialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, obtained by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final HorizontalScrollView hsvWebLink;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final WebView wvLink;

  /**
   * The constructor is private, so bind is the only caller, and bind supplies no null views.
   */
  private DialogInstagramAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull HorizontalScrollView hsvWebLink,
      @NonNull LottieAnimationView lavLoading, @NonNull RelativeLayout rlLoading,
      @NonNull WebView wvLink) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.hsvWebLink = hsvWebLink;
    this.lavLoading = lavLoading;
    this.rlLoading = rlLoading;
    this.wvLink = wvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstagramAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attaching, so the root comes back detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstagramAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for LayoutParams, and attaching happens in the next step. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_instagram_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstagramAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    ConstraintLayout clDialog = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing child could be reported.
    int id;
    missingId: {
      id = R.id.hsvWebLink;
      HorizontalScrollView hsvWebLink = ViewBindings.findChildViewById(rootView, id);
      if (hsvWebLink == null) {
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

      id = R.id.wvLink;
      // The WebView is the last of the four lookups. The result is cast to WebView on assignment,
      // so a view of another type with this id throws ClassCastException.
      WebView wvLink = ViewBindings.findChildViewById(rootView, id);
      if (wvLink == null) {
        break missingId;
      }

      return new DialogInstagramAuthenticationBinding((ConstraintLayout) rootView, clDialog,
          hsvWebLink, lavLoading, rlLoading, wvLink);
    }
    // The id is left at the first lookup that returned null. For example, if rlLoading is missing,
    // the message names rlLoading and wvLink is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
