/*
 * Maps the inflated fragment_delivery_and_payment layout onto typed, final fields, so callers
 * reach each view without repeated id lookups. Control runs from inflate to bind to the private
 * constructor: inflate builds the hierarchy from the layout resource, optionally attaches it, and
 * hands the root to bind. bind resolves every required child id and only then constructs the
 * object. The binding holds nothing but references to the views of that one hierarchy, and getRoot
 * returns the same root that bind received. If any required id is absent, bind throws rather than
 * returning a partly filled binding.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;
import net.fenverel.fenverel.R;

public final class FragmentDeliveryAndPaymentBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value getRoot returns. bind casts the view it receives to
   * CoordinatorLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  /**
   * Barriers are ConstraintLayout helpers that draw nothing, yet bind still requires them.
   * Removing one from the layout makes binding fail like any other missing view.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final ConstraintLayout clAddressEmpty;

  @NonNull
  public final ConstraintLayout clAddressNotEmpty;

  @NonNull
  public final ConstraintLayout clCardNotEmpty;

  @NonNull
  public final ConstraintLayout clDeliveryDataEmpty;

  @NonNull
  public final ConstraintLayout clDeliveryDataNotEmpty;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CircularProgressIndicator cpiPay;

  @NonNull
  public final CollapsingToolbarLayout ctlHeader;

  /**
   * ExpandableLayout is a library type. bind resolves it the same way as the platform widgets, so
   * the layout element with this id must be an ExpandableLayout or a subclass.
   */
  @NonNull
  public final ExpandableLayout elPayingMethod;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelectedPayingMethod;

  @NonNull
  public final MaterialCardView mcvAddAddress;

  @NonNull
  public final MaterialCardView mcvAddCard;

  @NonNull
  public final MaterialCardView mcvAddDeliveryData;

  @NonNull
  public final MaterialCardView mcvAddress;

  @NonNull
  public final MaterialCardView mcvCard;

  @NonNull
  public final MaterialCardView mcvCardMore;

  @NonNull
  public final MaterialCardView mcvDeliveryDataMore;

  @NonNull
  public final MaterialCardView mcvMore;

  @NonNull
  public final MaterialCardView mcvPaymentMethod;

  @NonNull
  public final RelativeLayout rlBottomTotal;

  /**
   * Only the RecyclerView itself is bound. Its item views are not looked up by this class; they
   * come from whatever adapter the caller sets on it.
   */
  @NonNull
  public final RecyclerView rvPayingMethods;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvAddMoreAddresses;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardholder;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDeliveryData;

  @NonNull
  public final TextView tvDeliveryDataEmail;

  @NonNull
  public final TextView tvDeliveryDataFullName;

  @NonNull
  public final TextView tvDeliveryDataNote;

  @NonNull
  public final TextView tvDeliveryDataPhone;

  @NonNull
  public final TextView tvDeliveryTitle;

  @NonNull
  public final TextView tvErrorAddress;

  @NonNull
  public final TextView tvExpectedDelivery;

  @NonNull
  public final TextView tvExpectedDeliveryTitle;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvSelectedPayingMethod;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountOld;

  @NonNull
  public final TextView tvTotalAmountTitle;

  @NonNull
  public final TextView tvTotalOld;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Declared as plain View, the widest type, so any element carrying this id satisfies the lookup
   * in bind.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vShadow;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument it passes has been
   * checked for null. The parameter order must match the call at the end of bind. Many parameters
   * share a type, for example the 27 TextViews, so a swapped pair would still compile and silently
   * bind the wrong view.
   */
  private FragmentDeliveryAndPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull Barrier barrier1, @NonNull Barrier barrier2,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnPay,
      @NonNull ConstraintLayout clAddressEmpty, @NonNull ConstraintLayout clAddressNotEmpty,
      @NonNull ConstraintLayout clCardNotEmpty, @NonNull ConstraintLayout clDeliveryDataEmpty,
      @NonNull ConstraintLayout clDeliveryDataNotEmpty, @NonNull ConstraintLayout clHeader,
      @NonNull CircularProgressIndicator cpiPay, @NonNull CollapsingToolbarLayout ctlHeader,
      @NonNull ExpandableLayout elPayingMethod, @NonNull ImageView ivCardIcon,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSelectedPayingMethod,
      @NonNull MaterialCardView mcvAddAddress, @NonNull MaterialCardView mcvAddCard,
      @NonNull MaterialCardView mcvAddDeliveryData, @NonNull MaterialCardView mcvAddress,
      @NonNull MaterialCardView mcvCard, @NonNull MaterialCardView mcvCardMore,
      @NonNull MaterialCardView mcvDeliveryDataMore, @NonNull MaterialCardView mcvMore,
      @NonNull MaterialCardView mcvPaymentMethod, @NonNull RelativeLayout rlBottomTotal,
      @NonNull RecyclerView rvPayingMethods, @NonNull TextView tvAddAddress,
      @NonNull TextView tvAddCard, @NonNull TextView tvAddMoreAddresses,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardholder, @NonNull TextView tvCity,
      @NonNull TextView tvDelivery, @NonNull TextView tvDeliveryData,
      @NonNull TextView tvDeliveryDataEmail, @NonNull TextView tvDeliveryDataFullName,
      @NonNull TextView tvDeliveryDataNote, @NonNull TextView tvDeliveryDataPhone,
      @NonNull TextView tvDeliveryTitle, @NonNull TextView tvErrorAddress,
      @NonNull TextView tvExpectedDelivery, @NonNull TextView tvExpectedDeliveryTitle,
      @NonNull TextView tvHeader, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvSelectedPayingMethod, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountOld,
      @NonNull TextView tvTotalAmountTitle, @NonNull TextView tvTotalOld,
      @NonNull TextView tvTotalTitle, @NonNull View vLine, @NonNull View vShadow) {
    // The fields store the references handed in, not copies. Anything done through a field acts
    // directly on the corresponding view of the inflated hierarchy.
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.btnBack = btnBack;
    this.btnPay = btnPay;
    this.clAddressEmpty = clAddressEmpty;
    this.clAddressNotEmpty = clAddressNotEmpty;
    this.clCardNotEmpty = clCardNotEmpty;
    this.clDeliveryDataEmpty = clDeliveryDataEmpty;
    this.clDeliveryDataNotEmpty = clDeliveryDataNotEmpty;
    this.clHeader = clHeader;
    this.cpiPay = cpiPay;
    this.ctlHeader = ctlHeader;
    this.elPayingMethod = elPayingMethod;
    this.ivCardIcon = ivCardIcon;
    this.ivIcon = ivIcon;
    this.ivSelectedPayingMethod = ivSelectedPayingMethod;
    this.mcvAddAddress = mcvAddAddress;
    this.mcvAddCard = mcvAddCard;
    this.mcvAddDeliveryData = mcvAddDeliveryData;
    this.mcvAddress = mcvAddress;
    this.mcvCard = mcvCard;
    this.mcvCardMore = mcvCardMore;
    this.mcvDeliveryDataMore = mcvDeliveryDataMore;
    this.mcvMore = mcvMore;
    this.mcvPaymentMethod = mcvPaymentMethod;
    this.rlBottomTotal = rlBottomTotal;
    this.rvPayingMethods = rvPayingMethods;
    this.tvAddAddress = tvAddAddress;
    this.tvAddCard = tvAddCard;
    this.tvAddMoreAddresses = tvAddMoreAddresses;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCardNumber = tvCardNumber;
    this.tvCardholder = tvCardholder;
    this.tvCity = tvCity;
    this.tvDelivery = tvDelivery;
    this.tvDeliveryData = tvDeliveryData;
    this.tvDeliveryDataEmail = tvDeliveryDataEmail;
    this.tvDeliveryDataFullName = tvDeliveryDataFullName;
    this.tvDeliveryDataNote = tvDeliveryDataNote;
    this.tvDeliveryDataPhone = tvDeliveryDataPhone;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvErrorAddress = tvErrorAddress;
    this.tvExpectedDelivery = tvExpectedDelivery;
    this.tvExpectedDeliveryTitle = tvExpectedDeliveryTitle;
    this.tvHeader = tvHeader;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSelectedPayingMethod = tvSelectedPayingMethod;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountOld = tvTotalAmountOld;
    this.tvTotalAmountTitle = tvTotalAmountTitle;
    this.tvTotalOld = tvTotalOld;
    this.tvTotalTitle = tvTotalTitle;
    this.vLine = vLine;
    this.vShadow = vShadow;
  }

  /**
   * Returns the exact view passed to bind, typed as CoordinatorLayout because bind cast it.
   * Callers such as a fragment's view creation can hand it back as the content view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attachment. With no
   * parent, the inflater has no container to build the root's LayoutParams from, so the layout
   * root's size attributes are not turned into params.
   */
  @NonNull
  public static FragmentDeliveryAndPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryAndPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is
    // passed only so that the root receives LayoutParams generated by that container; attaching,
    // if asked for, is done separately just below.
    View root = inflater.inflate(R.layout.fragment_delivery_and_payment, parent, false);
    // attachToParent true requires a non-null parent. With parent null and the flag true, addView
    // is called on null and a NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attachment. If a required view is missing, the exception is
    // thrown while the root already sits among parent's children.
    return bind(root);
  }

  /**
   * Works on any already-inflated root, not only one produced by inflate. There are three failure
   * paths. A missing id gives a NullPointerException naming the id. A view that is present but of
   * the wrong class gives a ClassCastException at its assignment. A root that is not a
   * CoordinatorLayout gives a ClassCastException at the final constructor call, after every lookup
   * has succeeded.
   */
  @NonNull
  public static FragmentDeliveryAndPaymentBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one ends the search
    // and its id is reported below.
    int id;
    // break missingId leaves this labeled block and continues with the statements after it. The
    // return inside the block is the only normal exit, so the code after the block runs only when
    // some lookup returned null.
    missingId: {
      // id is assigned before each lookup so that, at a break, it still holds the id that failed.
      // For example, if ablHeader and barrier1 are found but barrier2 is not, id equals
      // R.id.barrier2 when the block is left, and the message names barrier2.
      id = R.id.ablHeader;
      // findChildViewById searches below rootView and returns null when the id is absent. Its
      // return type is inferred from the variable, so the cast to AppBarLayout happens at this
      // assignment. A view with this id but another class throws ClassCastException here instead
      // of producing null.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      // Views found before a failure are simply dropped. The binding is all-or-nothing, and no
      // partial object ever escapes bind.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.clAddressEmpty;
      ConstraintLayout clAddressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clAddressEmpty == null) {
        break missingId;
      }

      id = R.id.clAddressNotEmpty;
      ConstraintLayout clAddressNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clAddressNotEmpty == null) {
        break missingId;
      }

      id = R.id.clCardNotEmpty;
      ConstraintLayout clCardNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clCardNotEmpty == null) {
        break missingId;
      }

      id = R.id.clDeliveryDataEmpty;
      ConstraintLayout clDeliveryDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryDataEmpty == null) {
        break missingId;
      }

      id = R.id.clDeliveryDataNotEmpty;
      ConstraintLayout clDeliveryDataNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryDataNotEmpty == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // The progress indicator is required like every other entry. Required here means the id must
      // exist in the layout; whether the indicator is visible at runtime does not affect the
      // lookup.
      id = R.id.cpiPay;
      CircularProgressIndicator cpiPay = ViewBindings.findChildViewById(rootView, id);
      if (cpiPay == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.elPayingMethod;
      ExpandableLayout elPayingMethod = ViewBindings.findChildViewById(rootView, id);
      if (elPayingMethod == null) {
        break missingId;
      }

      id = R.id.ivCardIcon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSelectedPayingMethod;
      ImageView ivSelectedPayingMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPayingMethod == null) {
        break missingId;
      }

      id = R.id.mcvAddAddress;
      MaterialCardView mcvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (mcvAddAddress == null) {
        break missingId;
      }

      id = R.id.mcvAddCard;
      MaterialCardView mcvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (mcvAddCard == null) {
        break missingId;
      }

      id = R.id.mcvAddDeliveryData;
      MaterialCardView mcvAddDeliveryData = ViewBindings.findChildViewById(rootView, id);
      if (mcvAddDeliveryData == null) {
        break missingId;
      }

      id = R.id.mcvAddress;
      MaterialCardView mcvAddress = ViewBindings.findChildViewById(rootView, id);
      if (mcvAddress == null) {
        break missingId;
      }

      id = R.id.mcvCard;
      MaterialCardView mcvCard = ViewBindings.findChildViewById(rootView, id);
      if (mcvCard == null) {
        break missingId;
      }

      id = R.id.mcvCardMore;
      MaterialCardView mcvCardMore = ViewBindings.findChildViewById(rootView, id);
      if (mcvCardMore == null) {
        break missingId;
      }

      id = R.id.mcvDeliveryDataMore;
      MaterialCardView mcvDeliveryDataMore = ViewBindings.findChildViewById(rootView, id);
      if (mcvDeliveryDataMore == null) {
        break missingId;
      }

      id = R.id.mcvMore;
      MaterialCardView mcvMore = ViewBindings.findChildViewById(rootView, id);
      if (mcvMore == null) {
        break missingId;
      }

      id = R.id.mcvPaymentMethod;
      MaterialCardView mcvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (mcvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rlBottomTotal;
      RelativeLayout rlBottomTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomTotal == null) {
        break missingId;
      }

      // rvPayingMethods is resolved by id like the others. The lookup is unaffected by whether an
      // adapter or any items exist yet, since only the container view is needed.
      id = R.id.rvPayingMethods;
      RecyclerView rvPayingMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPayingMethods == null) {
        break missingId;
      }

      // From here on, 27 consecutive TextView lookups follow. Each uses the same pattern: set id,
      // look up, break on null. A new view added to the layout needs its lookup here, a field, a
      // constructor parameter and an argument in the final call, all in the same order.
      id = R.id.tvAddAddress;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tvAddCard;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tvAddMoreAddresses;
      TextView tvAddMoreAddresses = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMoreAddresses == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardholder;
      TextView tvCardholder = ViewBindings.findChildViewById(rootView, id);
      if (tvCardholder == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvDeliveryData;
      TextView tvDeliveryData = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryData == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDataEmail;
      TextView tvDeliveryDataEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDataEmail == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDataFullName;
      TextView tvDeliveryDataFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDataFullName == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDataNote;
      TextView tvDeliveryDataNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDataNote == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDataPhone;
      TextView tvDeliveryDataPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDataPhone == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      TextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tvErrorAddress;
      TextView tvErrorAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorAddress == null) {
        break missingId;
      }

      id = R.id.tvExpectedDelivery;
      TextView tvExpectedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedDelivery == null) {
        break missingId;
      }

      id = R.id.tvExpectedDeliveryTitle;
      TextView tvExpectedDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvSelectedPayingMethod;
      TextView tvSelectedPayingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPayingMethod == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountOld;
      TextView tvTotalAmountOld = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountOld == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountTitle;
      TextView tvTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalOld;
      TextView tvTotalOld = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOld == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // Because the variable type is View, no ClassCastException is possible for this lookup. Only
      // a missing id can end the search here.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vShadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // Reached only when all lookups returned a view. The cast of rootView to CoordinatorLayout
      // is the last check, and it throws ClassCastException for any other root type. The argument
      // order must follow the constructor's parameter list exactly.
      return new FragmentDeliveryAndPaymentBinding((CoordinatorLayout) rootView, ablHeader,
          barrier1, barrier2, btnBack, btnPay, clAddressEmpty, clAddressNotEmpty, clCardNotEmpty,
          clDeliveryDataEmpty, clDeliveryDataNotEmpty, clHeader, cpiPay, ctlHeader, elPayingMethod,
          ivCardIcon, ivIcon, ivSelectedPayingMethod, mcvAddAddress, mcvAddCard,
          mcvAddDeliveryData, mcvAddress, mcvCard, mcvCardMore, mcvDeliveryDataMore, mcvMore,
          mcvPaymentMethod, rlBottomTotal, rvPayingMethods, tvAddAddress, tvAddCard,
          tvAddMoreAddresses, tvAddress, tvAddressTitle, tvCardNumber, tvCardholder, tvCity,
          tvDelivery, tvDeliveryData, tvDeliveryDataEmail, tvDeliveryDataFullName,
          tvDeliveryDataNote, tvDeliveryDataPhone, tvDeliveryTitle, tvErrorAddress,
          tvExpectedDelivery, tvExpectedDeliveryTitle, tvHeader, tvPaymentMethod,
          tvSelectedPayingMethod, tvTotal, tvTotalAmount, tvTotalAmountOld, tvTotalAmountTitle,
          tvTotalOld, tvTotalTitle, vLine, vShadow);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns it into the full package:type/entry form, so a missing barrier2 yields a name ending
    // in id/barrier2.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to report the absent view. It propagates out of bind and,
    // through it, out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
