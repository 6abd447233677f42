/*
 * Binds the fragment_register_address layout to an object holding typed references to its views.
 * Both inflate overloads build the view tree from that layout and pass its root to bind. bind
 * looks up ten descendant views by id and hands them, with the root, to the private constructor.
 * Callers then read the public final fields instead of searching the tree again, and getRoot
 * returns the top ConstraintLayout. If any required id is absent, bind throws rather than return a
 * partly filled object.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import net.fenverel.fenverel.R;

public final class FragmentRegisterAddressBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type is ConstraintLayout because bind casts whatever root it
   * is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clInputs;

  @NonNull
  public final DotsIndicator diDotsIndicator;

  @NonNull
  public final ImageView ivSmallLogo;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final MaterialCardView mcvSkip;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvLink;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a non-null view.
   */
  private FragmentRegisterAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clInputs,
      @NonNull DotsIndicator diDotsIndicator, @NonNull ImageView ivSmallLogo,
      @NonNull LottieAnimationView lavLoading, @NonNull MaterialCardView mcvSkip,
      @NonNull RelativeLayout rlLoading, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull WebView wvLink) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clInputs = clInputs;
    this.diDotsIndicator = diDotsIndicator;
    this.ivSmallLogo = ivSmallLogo;
    this.lavLoading = lavLoading;
    this.mcvSkip = mcvSkip;
    this.rlLoading = rlLoading;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.wvLink = wvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters
    // that suit the parent while the attach itself happens in addView below. When attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_register_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clInputs;
      ConstraintLayout clInputs = ViewBindings.findChildViewById(rootView, id);
      if (clInputs == null) {
        break missingId;
      }

      id = R.id.diDotsIndicator;
      DotsIndicator diDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (diDotsIndicator == null) {
        break missingId;
      }

      id = R.id.ivSmallLogo;
      ImageView ivSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallLogo == null) {
        break missingId;
      }

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.mcvSkip;
      MaterialCardView mcvSkip = ViewBindings.findChildViewById(rootView, id);
      if (mcvSkip == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wvLink;
      WebView wvLink = ViewBindings.findChildViewById(rootView, id);
      if (wvLink == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentRegisterAddressBinding((ConstraintLayout) rootView, clBottom, clInputs,
          diDotsIndicator, ivSmallLogo, lavLoading, mcvSkip, rlLoading, tvDescription, tvTitle,
          wvLink);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // only wvLink is absent, the message ends with net.fenverel.fenverel:id/wvLink. If several are
    // absent, only the earliest in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
