/*
 * Binds the views of the fragment_my_addresses layout to typed fields so callers can reach them
 * without doing their own lookups. Either inflate overload inflates the layout and passes the root
 * to bind. bind looks up each required view by id under that root and hands the full set to the
 * private constructor. bind can also be called directly on a root inflated elsewhere. A binding
 * exists only once every required view is found, its fields never change afterwards, and the root
 * must be a CoordinatorLayout because bind casts it to that type.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import net.fenverel.fenverel.R;

public final class FragmentMyAddressesBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot, which returns it already
   * typed as the CoordinatorLayout that bind cast it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from a view that bind has
   * already found, so callers can read it without a null check for as long as they hold this
   * binding.
   */
  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final MaterialButton btnAddAddress;

  @NonNull
  public final MaterialButton btnAddNewAddress;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clNotEmpty;

  @NonNull
  public final CircularProgressIndicator cpiAddAddress;

  @NonNull
  public final CircularProgressIndicator cpiAddNewAddress;

  @NonNull
  public final CollapsingToolbarLayout ctlHeader;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final RelativeLayout rlAddNewAddress;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvMyAddresses;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNotEmpty;

  /**
   * Private, so instances come only from bind; the constructor stores what it is given without
   * checking it, relying on bind's null checks.
   */
  private FragmentMyAddressesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnAddAddress,
      @NonNull MaterialButton btnAddNewAddress, @NonNull MaterialButton btnBack,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clNotEmpty, @NonNull CircularProgressIndicator cpiAddAddress,
      @NonNull CircularProgressIndicator cpiAddNewAddress,
      @NonNull CollapsingToolbarLayout ctlHeader, @NonNull ImageView ivAddress,
      @NonNull LottieAnimationView lavLoading, @NonNull RelativeLayout rlAddNewAddress,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvMyAddresses,
      @NonNull NestedScrollView svContent, @NonNull TextView tvEmptyDescription,
      @NonNull TextView tvEmptyTitle, @NonNull TextView tvHeader, @NonNull TextView tvNotEmpty) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btnAddAddress = btnAddAddress;
    this.btnAddNewAddress = btnAddNewAddress;
    this.btnBack = btnBack;
    this.clEmpty = clEmpty;
    this.clHeader = clHeader;
    this.clNotEmpty = clNotEmpty;
    this.cpiAddAddress = cpiAddAddress;
    this.cpiAddNewAddress = cpiAddNewAddress;
    this.ctlHeader = ctlHeader;
    this.ivAddress = ivAddress;
    this.lavLoading = lavLoading;
    this.rlAddNewAddress = rlAddNewAddress;
    this.rlLoading = rlLoading;
    this.rvMyAddresses = rvMyAddresses;
    this.svContent = svContent;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvHeader = tvHeader;
    this.tvNotEmpty = tvNotEmpty;
  }

  /**
   * Returns the very root object bind received, so a fragment can hand it back as its content
   * view; the narrowed return type spares callers a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * until something adds it to one later.
   */
  @NonNull
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent, and the return value stays the layout's own root rather than parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.fragment_my_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order and stops at the first one not found, so when several are
   * absent only the earliest in this order is reported.
   */
  @NonNull
  public static FragmentMyAddressesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight past the remaining ones to the
    // exception below; only a complete set of twenty views reaches the return inside the block.
    missingId: {
      id = R.id.ablHeader;
      // findChildViewById returns null when no view under rootView carries this id, and that null
      // is the only thing that sends control to the exception.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.btnAddAddress;
      MaterialButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btnAddNewAddress;
      MaterialButton btnAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewAddress == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // clEmpty, clHeader and clNotEmpty share one type, so only their ids keep them apart; two
      // swapped ids in the layout would still bind, each view landing in the other's field.
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clNotEmpty;
      ConstraintLayout clNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clNotEmpty == null) {
        break missingId;
      }

      // The two progress indicators are likewise told apart only by id.
      id = R.id.cpiAddAddress;
      CircularProgressIndicator cpiAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (cpiAddAddress == null) {
        break missingId;
      }

      id = R.id.cpiAddNewAddress;
      CircularProgressIndicator cpiAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (cpiAddNewAddress == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.rlAddNewAddress;
      RelativeLayout rlAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddNewAddress == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rvMyAddresses;
      RecyclerView rvMyAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAddresses == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyDescription;
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      // The four TextViews are resolved purely by id too, so a TextView-compatible view with a
      // matching id would be accepted in any of these slots.
      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every view in the layout's required set was
      // found.
      id = R.id.tvNotEmpty;
      TextView tvNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEmpty == null) {
        break missingId;
      }

      // The cast requires rootView to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new FragmentMyAddressesBinding((CoordinatorLayout) rootView, ablHeader, btnAddAddress,
          btnAddNewAddress, btnBack, clEmpty, clHeader, clNotEmpty, cpiAddAddress,
          cpiAddNewAddress, ctlHeader, ivAddress, lavLoading, rlAddNewAddress, rlLoading,
          rvMyAddresses, svContent, tvEmptyDescription, tvEmptyTitle, tvHeader, tvNotEmpty);
    }
    // The message carries the full resource name, e.g. "net.fenverel.fenverel:id/btnBack" when
    // btnBack is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value assigned just before the failed lookup, because each assignment
    // precedes its lookup; the failure surfaces as a NullPointerException even though nothing was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
