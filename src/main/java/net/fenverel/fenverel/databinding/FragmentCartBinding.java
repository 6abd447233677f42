/*
 * Binds the views of the fragment_cart layout to typed fields, following the same flow as the
 * bonus-points binding. inflate builds the tree from R.layout.fragment_cart. bind then finds each
 * of thirty-three child views by ID in a fixed order, and either constructs the instance from all
 * of them or throws with the first ID not found. Every field is final and non-null once
 * construction finishes, so code holding an instance can read any of them without a null check.
 * The root is a ConstraintLayout, and getRoot hands it back unchanged.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenverel.fenverel.R;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot. Its value comes from bind casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnOrder;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clNotEmpty;

  @NonNull
  public final ConstraintLayout clOrderItems;

  @NonNull
  public final CircularProgressIndicator cpiNext;

  @NonNull
  public final CircularProgressIndicator cpiOrder;

  /**
   * The editable promo-code field as a TextInputEditText. tilPromoCode is looked up separately
   * under its own ID as a TextInputLayout, and both must be present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText etPromoCode;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivSmallLogo;

  @NonNull
  public final MaterialCardView mcvAddMoreProducts;

  @NonNull
  public final MaterialCardView mcvNotificationBell;

  @NonNull
  public final RelativeLayout rlBottomTotal;

  /**
   * Only the RecyclerView itself is bound here. It displays nothing until an adapter and a layout
   * manager are set on it.
   */
  @NonNull
  public final RecyclerView rvOrderItems;

  @NonNull
  public final TextInputLayout tilPromoCode;

  @NonNull
  public final TextView tvAddMoreProducts;

  @NonNull
  public final TextView tvDelivery;

  /**
   * Declared as a WebView despite its prefix, so content reaches it through WebView methods such
   * as loadData rather than setText. The layout must put a WebView under this ID, or bind fails on
   * the cast.
   */
  @NonNull
  public final WebView tvDeliveryFree;

  @NonNull
  public final TextView tvDeliveryTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvSubtitle;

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
   * Typed as plain View, so callers get only View-level members such as visibility and background
   * through it.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vShadow;

  /**
   * Private, so instances come only from bind. Thirteen parameters are TextViews and five are
   * ConstraintLayouts, so swapping two same-typed arguments would still compile and would silently
   * bind the wrong views. The argument order in bind must therefore match this list exactly.
   */
  private FragmentCartBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnOrder, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clNotEmpty, @NonNull ConstraintLayout clOrderItems,
      @NonNull CircularProgressIndicator cpiNext, @NonNull CircularProgressIndicator cpiOrder,
      @NonNull TextInputEditText etPromoCode, @NonNull ImageView ivCart,
      @NonNull ImageView ivSmallLogo, @NonNull MaterialCardView mcvAddMoreProducts,
      @NonNull MaterialCardView mcvNotificationBell, @NonNull RelativeLayout rlBottomTotal,
      @NonNull RecyclerView rvOrderItems, @NonNull TextInputLayout tilPromoCode,
      @NonNull TextView tvAddMoreProducts, @NonNull TextView tvDelivery,
      @NonNull WebView tvDeliveryFree, @NonNull TextView tvDeliveryTitle, @NonNull TextView tvEmpty,
      @NonNull TextView tvEmptyDesc, @NonNull TextView tvHello, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountOld,
      @NonNull TextView tvTotalAmountTitle, @NonNull TextView tvTotalOld,
      @NonNull TextView tvTotalTitle, @NonNull View vLine, @NonNull View vShadow) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnOrder = btnOrder;
    this.clContent = clContent;
    this.clEmpty = clEmpty;
    this.clHeader = clHeader;
    this.clNotEmpty = clNotEmpty;
    this.clOrderItems = clOrderItems;
    this.cpiNext = cpiNext;
    this.cpiOrder = cpiOrder;
    this.etPromoCode = etPromoCode;
    this.ivCart = ivCart;
    this.ivSmallLogo = ivSmallLogo;
    this.mcvAddMoreProducts = mcvAddMoreProducts;
    this.mcvNotificationBell = mcvNotificationBell;
    this.rlBottomTotal = rlBottomTotal;
    this.rvOrderItems = rvOrderItems;
    this.tilPromoCode = tilPromoCode;
    this.tvAddMoreProducts = tvAddMoreProducts;
    this.tvDelivery = tvDelivery;
    this.tvDeliveryFree = tvDeliveryFree;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvEmpty = tvEmpty;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvHello = tvHello;
    this.tvSubtitle = tvSubtitle;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountOld = tvTotalAmountOld;
    this.tvTotalAmountTitle = tvTotalAmountTitle;
    this.tvTotalOld = tvTotalOld;
    this.tvTotalTitle = tvTotalTitle;
    this.vLine = vLine;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object bind received. The ConstraintLayout return type narrows
    // ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned tree is detached, and its root layout_* attributes are
    // not resolved against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent's type without
    // adding the view. When attachToParent is true, parent must be non-null, since addView is
    // called on it next.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView. A tree with a missing ID therefore throws while already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before each lookup. When a lookup fails and breaks out of the labeled block,
      // id still holds that view's ID for the message below. With several views missing, the first
      // one in this order is the one reported.
      id = R.id.btnNext;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when no view has this ID. The assignment casts the result to MaterialButton, so a view of
      // another type under this ID throws ClassCastException here rather than reaching the
      // missing-view error.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      MaterialButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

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

      id = R.id.clOrderItems;
      ConstraintLayout clOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (clOrderItems == null) {
        break missingId;
      }

      id = R.id.cpiNext;
      CircularProgressIndicator cpiNext = ViewBindings.findChildViewById(rootView, id);
      if (cpiNext == null) {
        break missingId;
      }

      id = R.id.cpiOrder;
      CircularProgressIndicator cpiOrder = ViewBindings.findChildViewById(rootView, id);
      if (cpiOrder == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      TextInputEditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivSmallLogo;
      ImageView ivSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallLogo == null) {
        break missingId;
      }

      id = R.id.mcvAddMoreProducts;
      MaterialCardView mcvAddMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (mcvAddMoreProducts == null) {
        break missingId;
      }

      id = R.id.mcvNotificationBell;
      MaterialCardView mcvNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (mcvNotificationBell == null) {
        break missingId;
      }

      id = R.id.rlBottomTotal;
      RelativeLayout rlBottomTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomTotal == null) {
        break missingId;
      }

      id = R.id.rvOrderItems;
      // Requires a RecyclerView or a subclass under this ID. Any other view type fails the cast
      // before the null check is reached.
      RecyclerView rvOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItems == null) {
        break missingId;
      }

      id = R.id.tilPromoCode;
      TextInputLayout tilPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPromoCode == null) {
        break missingId;
      }

      id = R.id.tvAddMoreProducts;
      TextView tvAddMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMoreProducts == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFree;
      // A TextView placed under this ID in the layout would throw ClassCastException here, because
      // the field and local variable are typed WebView.
      WebView tvDeliveryFree = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFree == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      TextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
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

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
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

      id = R.id.vLine;
      // Requested as plain View, so a view of any type under this ID passes. Only an absent ID
      // fails this step.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vShadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeeded. The root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException and no binding is returned.
      return new FragmentCartBinding((ConstraintLayout) rootView, btnNext, btnOrder, clContent,
          clEmpty, clHeader, clNotEmpty, clOrderItems, cpiNext, cpiOrder, etPromoCode, ivCart,
          ivSmallLogo, mcvAddMoreProducts, mcvNotificationBell, rlBottomTotal, rvOrderItems,
          tilPromoCode, tvAddMoreProducts, tvDelivery, tvDeliveryFree, tvDeliveryTitle, tvEmpty,
          tvEmptyDesc, tvHello, tvSubtitle, tvTotal, tvTotalAmount, tvTotalAmountOld,
          tvTotalAmountTitle, tvTotalOld, tvTotalTitle, vLine, vShadow);
    }
    // getResourceName returns the "package:type/entry" form. A missing vShadow, for example,
    // produces "Missing required view with ID: net.fenverel.fenverel:id/vShadow".
    String missingId = rootView.getResources().getResourceName(id);
    // Removing or renaming any of the thirty-three IDs in the layout shows up here at run time as
    // an unchecked NullPointerException. Callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
