/*
 * Binds the fragment_register_country layout to typed references for its views, including a
 * RecyclerView, a next button with its progress indicator, a dots indicator and a loading overlay.
 * The inflate overloads create the tree and call bind. bind looks up each view by id, takes
 * clRegister from the root itself, and passes everything to the private constructor. A caller
 * keeps the result and reads the fields, while getRoot supplies the top ConstraintLayout. A
 * missing id makes bind throw instead of returning an incomplete object.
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
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import net.fenverel.fenverel.R;

public final class FragmentRegisterCountryBinding implements ViewBinding {
  /**
   * Returned by getRoot and shared with clRegister, since both receive the same root object in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout clCountries;

  @NonNull
  public final ConstraintLayout clCountryList;

  /**
   * Always identical to the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clRegister;

  @NonNull
  public final CircularProgressIndicator cpiNext;

  @NonNull
  public final DotsIndicator diDotsIndicator;

  @NonNull
  public final ImageView ivSmallLogo;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vWhiteFadeBottom;

  /**
   * Private, so every instance comes from bind with all fourteen views already found.
   */
  private FragmentRegisterCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout clCountries,
      @NonNull ConstraintLayout clCountryList, @NonNull ConstraintLayout clRegister,
      @NonNull CircularProgressIndicator cpiNext, @NonNull DotsIndicator diDotsIndicator,
      @NonNull ImageView ivSmallLogo, @NonNull LottieAnimationView lavLoading,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvCountries,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View vWhiteFadeBottom) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clCountries = clCountries;
    this.clCountryList = clCountryList;
    this.clRegister = clRegister;
    this.cpiNext = cpiNext;
    this.diDotsIndicator = diDotsIndicator;
    this.ivSmallLogo = ivSmallLogo;
    this.lavLoading = lavLoading;
    this.rlLoading = rlLoading;
    this.rvCountries = rvCountries;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vWhiteFadeBottom = vWhiteFadeBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind casts to
    // ConstraintLayout. When attachToParent is true, the caller must supply a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_register_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups follow alphabetical field order, so when several ids are absent the error
    // reports the first one in this sequence.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clCountries;
      ConstraintLayout clCountries = ViewBindings.findChildViewById(rootView, id);
      if (clCountries == null) {
        break missingId;
      }

      id = R.id.clCountryList;
      ConstraintLayout clCountryList = ViewBindings.findChildViewById(rootView, id);
      if (clCountryList == null) {
        break missingId;
      }

      // Taken from the root by cast, so it needs no null check and does not update id. A root of
      // another class fails here with ClassCastException.
      ConstraintLayout clRegister = (ConstraintLayout) rootView;

      id = R.id.cpiNext;
      CircularProgressIndicator cpiNext = ViewBindings.findChildViewById(rootView, id);
      if (cpiNext == null) {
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

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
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

      id = R.id.vWhiteFadeBottom;
      View vWhiteFadeBottom = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteFadeBottom == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is passed both as rootView and as
      // clRegister.
      return new FragmentRegisterCountryBinding((ConstraintLayout) rootView, btnNext, clCountries,
          clCountryList, clRegister, cpiNext, diDotsIndicator, ivSmallLogo, lavLoading, rlLoading,
          rvCountries, tvDescription, tvTitle, vWhiteFadeBottom);
    }
    // Only a break reaches this point, leaving id on the failed lookup. For instance, if
    // rvCountries is absent the message ends with net.fenverel.fenverel:id/rvCountries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
