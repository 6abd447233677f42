/*
 * Wraps the fragment_product_details layout so callers reach its 26 identified child views through
 * typed final fields instead of repeated lookups. Callers either go through inflate, which builds
 * the view tree and hands it to bind, or call bind directly on a tree that already exists. bind
 * looks up each required id in a fixed order. It either returns a fully populated instance or
 * throws, naming the first id it could not find. Once built, the instance never changes, and
 * getRoot returns the root view typed as ConstraintLayout.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import net.fenverel.fenverel.R;

public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed through getRoot as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnOrder;

  @NonNull
  public final ConstraintLayout clDiscount;

  @NonNull
  public final ConstraintLayout clFeatures;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clRootHeader;

  @NonNull
  public final CircularProgressIndicator cpiOrder;

  @NonNull
  public final CollapsingToolbarLayout ctlHeader;

  @NonNull
  public final DotsIndicator diDotsIndicator;

  @NonNull
  public final LottieAnimationView lavDiscount;

  @NonNull
  public final LoopingViewPager lvpPhotos;

  @NonNull
  public final MaterialCardView mcvProductBanner;

  @NonNull
  public final RecyclerView rvCustomOptions;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNumberOfPhotos;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPercentDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBlackFadeTop;

  @NonNull
  public final View vWhiteFadeEnd;

  @NonNull
  public final View vWhiteFadeStart;

  /**
   * Private, so bind is the only path that creates instances, and bind calls it only after every
   * lookup has returned a view. The argument order must match the call in bind exactly, since many
   * parameters share a type (nine TextViews, four ConstraintLayouts) and a swap would still
   * compile.
   */
  private FragmentProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnOrder, @NonNull ConstraintLayout clDiscount,
      @NonNull ConstraintLayout clFeatures, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clRootHeader, @NonNull CircularProgressIndicator cpiOrder,
      @NonNull CollapsingToolbarLayout ctlHeader, @NonNull DotsIndicator diDotsIndicator,
      @NonNull LottieAnimationView lavDiscount, @NonNull LoopingViewPager lvpPhotos,
      @NonNull MaterialCardView mcvProductBanner, @NonNull RecyclerView rvCustomOptions,
      @NonNull TextView tvDescription, @NonNull TextView tvHeader,
      @NonNull TextView tvNumberOfPhotos, @NonNull TextView tvOff, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPercentDiscount, @NonNull TextView tvPrice, @NonNull TextView tvSale,
      @NonNull TextView tvTitle, @NonNull View vBlackFadeTop, @NonNull View vWhiteFadeEnd,
      @NonNull View vWhiteFadeStart) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btnBack = btnBack;
    this.btnOrder = btnOrder;
    this.clDiscount = clDiscount;
    this.clFeatures = clFeatures;
    this.clHeader = clHeader;
    this.clRootHeader = clRootHeader;
    this.cpiOrder = cpiOrder;
    this.ctlHeader = ctlHeader;
    this.diDotsIndicator = diDotsIndicator;
    this.lavDiscount = lavDiscount;
    this.lvpPhotos = lvpPhotos;
    this.mcvProductBanner = mcvProductBanner;
    this.rvCustomOptions = rvCustomOptions;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvNumberOfPhotos = tvNumberOfPhotos;
    this.tvOff = tvOff;
    this.tvOldPrice = tvOldPrice;
    this.tvPercentDiscount = tvPercentDiscount;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
    this.tvTitle = tvTitle;
    this.vBlackFadeTop = vBlackFadeTop;
    this.vWhiteFadeEnd = vWhiteFadeEnd;
    this.vWhiteFadeStart = vWhiteFadeStart;
  }

  /**
   * Returns the same view that was passed to bind on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the view comes back unattached. Use the three-argument form when a container is known.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand afterwards keeps the return value as the
    // layout's own root, which bind needs. The parent, when given, is still used to build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the code below the block can
    // name the view that was missing.
    int id;
    // Each lookup writes id before searching and breaks out of this labelled block on the first
    // null, so later ids are never searched. The return inside the block is reached only when all
    // 26 views exist.
    missingId: {
      id = R.id.ablHeader;
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when none matches. The typed local receives the result through a generic cast, so a view
      // of a different class fails here with ClassCastException rather than giving null.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      MaterialButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.clDiscount;
      ConstraintLayout clDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.id.clFeatures;
      ConstraintLayout clFeatures = ViewBindings.findChildViewById(rootView, id);
      if (clFeatures == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clRootHeader;
      ConstraintLayout clRootHeader = ViewBindings.findChildViewById(rootView, id);
      if (clRootHeader == null) {
        break missingId;
      }

      id = R.id.cpiOrder;
      CircularProgressIndicator cpiOrder = ViewBindings.findChildViewById(rootView, id);
      if (cpiOrder == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.diDotsIndicator;
      DotsIndicator diDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (diDotsIndicator == null) {
        break missingId;
      }

      id = R.id.lavDiscount;
      LottieAnimationView lavDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lavDiscount == null) {
        break missingId;
      }

      id = R.id.lvpPhotos;
      LoopingViewPager lvpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (lvpPhotos == null) {
        break missingId;
      }

      id = R.id.mcvProductBanner;
      MaterialCardView mcvProductBanner = ViewBindings.findChildViewById(rootView, id);
      if (mcvProductBanner == null) {
        break missingId;
      }

      id = R.id.rvCustomOptions;
      RecyclerView rvCustomOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomOptions == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNumberOfPhotos;
      TextView tvNumberOfPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfPhotos == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      // Lookup order decides what gets reported. If the layout lacked both tvOldPrice and tvSale,
      // id would still hold tvOldPrice when the break fires, because it is searched first, so only
      // that name would appear in the message.
      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPercentDiscount;
      TextView tvPercentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentDiscount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBlackFadeTop;
      View vBlackFadeTop = ViewBindings.findChildViewById(rootView, id);
      if (vBlackFadeTop == null) {
        break missingId;
      }

      id = R.id.vWhiteFadeEnd;
      View vWhiteFadeEnd = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteFadeEnd == null) {
        break missingId;
      }

      id = R.id.vWhiteFadeStart;
      View vWhiteFadeStart = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteFadeStart == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. A root of another type
      // fails with ClassCastException even when every child is present.
      return new FragmentProductDetailsBinding((ConstraintLayout) rootView, ablHeader, btnBack,
          btnOrder, clDiscount, clFeatures, clHeader, clRootHeader, cpiOrder, ctlHeader,
          diDotsIndicator, lavDiscount, lvpPhotos, mcvProductBanner, rvCustomOptions, tvDescription,
          tvHeader, tvNumberOfPhotos, tvOff, tvOldPrice, tvPercentDiscount, tvPrice, tvSale,
          tvTitle, vBlackFadeTop, vWhiteFadeEnd, vWhiteFadeStart);
    }
    // Reached only after a break. getResourceName turns the saved int id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name appended, so the failure
    // points at the layout id rather than at some later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
