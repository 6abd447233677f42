/*
 * Wraps the fragment_products layout, whose root is a CoordinatorLayout, and exposes its ten
 * identified child views as typed final fields. inflate builds the tree and passes it to bind.
 * bind looks up every id in the order the fields are declared and returns an instance only when
 * all are present; otherwise it throws, naming the first missing id.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import net.fenverel.fenverel.R;

public final class FragmentProductsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. Its declared type must match the layout's top element,
   * because bind casts the root to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clProducts;

  @NonNull
  public final CollapsingToolbarLayout ctlHeader;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final View vWhiteFadeBottom;

  /**
   * Only bind calls this, after confirming that every view is non-null. The parameter order must
   * match bind's call exactly, since several parameters share the ConstraintLayout type.
   */
  private FragmentProductsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clProducts,
      @NonNull CollapsingToolbarLayout ctlHeader, @NonNull LottieAnimationView lavLoading,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvProducts,
      @NonNull TextView tvHeader, @NonNull View vWhiteFadeBottom) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btnBack = btnBack;
    this.clHeader = clHeader;
    this.clProducts = clProducts;
    this.ctlHeader = ctlHeader;
    this.lavLoading = lavLoading;
    this.rlLoading = rlLoading;
    this.rvProducts = rvProducts;
    this.tvHeader = tvHeader;
    this.vWhiteFadeBottom = vWhiteFadeBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root that bind expects;
    // attaching, if requested, happens below instead.
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    // Passing attachToParent as true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id still set to that view's id. For
    // instance, if rlLoading and rvProducts were both absent, only rlLoading would be reported,
    // because it is searched first.
    missingId: {
      id = R.id.ablHeader;
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clProducts;
      ConstraintLayout clProducts = ViewBindings.findChildViewById(rootView, id);
      if (clProducts == null) {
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

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vWhiteFadeBottom;
      View vWhiteFadeBottom = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteFadeBottom == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new FragmentProductsBinding((CoordinatorLayout) rootView, ablHeader, btnBack, clHeader,
          clProducts, ctlHeader, lavLoading, rlLoading, rvProducts, tvHeader, vWhiteFadeBottom);
    }
    // Converts the saved id into its resource name so the exception message identifies which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
