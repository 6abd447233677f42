/*
 * Binds a CartFragment's cart screen views from a source view tree and routes their events back to
 * the fragment, then undoes all of it in unbind. The constructor looks up each required view by
 * id, casts it to the declared widget type and stores it in the matching fragment field. For the
 * order, add-more and promo views it also attaches a click listener, and for the two option
 * checkboxes a checked-change listener; each listener forwards to a fragment method. Those five
 * views are also kept in this object so unbind can detach their listeners. unbind may run only
 * once per binding; a second call throws.
 */
package net.fenverel.fenverel.activities.main;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import net.fenverel.fenverel.R;

/**
 * Holds the fragment until unbind; a null target marks the binding as already cleared.
 */
public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * The bound views are kept here because unbind nulls the fragment's own fields before detaching
   * listeners, so it cannot reach the views through the fragment at that point.
   */
  private View btnOrderBoundView;
  private View cbFastDeliveryBoundView;
  private View cbGiftPackageBoundView;
  private View etPromoBoundView;
  private View btnAddMoreBoundView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the source tree, so
    // a layout missing any of these ids breaks binding up front rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.btnOrder, "field 'btnOrder' and method 'onOrderClick'");
    target.btnOrder = Utils.castView(view, R.id.btnOrder, "field 'btnOrder'", AppCompatButton.class);
    btnOrderBoundView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onOrderClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick();
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tvDeliveryPrice, "field 'tvDeliveryPrice'", TextView.class);
    target.tvProductsPrice = Utils.findRequiredViewAsType(source, R.id.tvProductsPrice, "field 'tvProductsPrice'", TextView.class);
    target.tvFullPrice = Utils.findRequiredViewAsType(source, R.id.tvFullPrice, "field 'tvFullPrice'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tvDelivery, "field 'tvDelivery'", TextView.class);
    target.cvPriceDetails = Utils.findRequiredViewAsType(source, R.id.cvPriceDetails, "field 'cvPriceDetails'", CardView.class);
    // The checkbox gets a plain checked-change listener, not a debounced one, so every state
    // change reaches onFastChanged with the button and its new checked value, including changes
    // made through setChecked in code.
    view = Utils.findRequiredView(source, R.id.cbFastDelivery, "field 'cbFastDelivery' and method 'onFastChanged'");
    target.cbFastDelivery = Utils.castView(view, R.id.cbFastDelivery, "field 'cbFastDelivery'", AppCompatCheckBox.class);
    cbFastDeliveryBoundView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFastChanged(p0, p1);
      }
    });
    target.tvFastDelivery = Utils.findRequiredViewAsType(source, R.id.tvFastDelivery, "field 'tvFastDelivery'", TextView.class);
    target.cvOptions = Utils.findRequiredViewAsType(source, R.id.cvOptions, "field 'cvOptions'", CardView.class);
    target.rlFast = Utils.findRequiredViewAsType(source, R.id.rlFast, "field 'rlFast'", RelativeLayout.class);
    target.rlGift = Utils.findRequiredViewAsType(source, R.id.rlGift, "field 'rlGift'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cbGiftPackage, "field 'cbGiftPackage' and method 'onGiftChanged'");
    target.cbGiftPackage = Utils.castView(view, R.id.cbGiftPackage, "field 'cbGiftPackage'", AppCompatCheckBox.class);
    cbGiftPackageBoundView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGiftChanged(p0, p1);
      }
    });
    target.tvGiftPackage = Utils.findRequiredViewAsType(source, R.id.tvGiftPackage, "field 'tvGiftPackage'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rvOrderItems = Utils.findRequiredViewAsType(source, R.id.rvOrderItems, "field 'rvOrderItems'", RecyclerView.class);
    // The promo text field reacts to taps through a click listener rather than to typed text, so
    // onPromoClick runs when the field is touched.
    view = Utils.findRequiredView(source, R.id.etPromo, "field 'etPromo' and method 'onPromoClick'");
    target.etPromo = Utils.castView(view, R.id.etPromo, "field 'etPromo'", TextInputEditText.class);
    etPromoBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoClick();
      }
    });
    target.ivPromoDone = Utils.findRequiredViewAsType(source, R.id.ivPromoDone, "field 'ivPromoDone'", ImageView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.tvAdditionalPhotos = Utils.findRequiredViewAsType(source, R.id.tvAdditionalPhotos, "field 'tvAdditionalPhotos'", TextView.class);
    target.cvPromo = Utils.findRequiredViewAsType(source, R.id.cvPromo, "field 'cvPromo'", CardView.class);
    target.pbOrder = Utils.findRequiredViewAsType(source, R.id.pbOrder, "field 'pbOrder'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnAddMore, "field 'btnAddMore' and method 'onAddButtonClick'");
    target.btnAddMore = Utils.castView(view, R.id.btnAddMore, "field 'btnAddMore'", AppCompatButton.class);
    btnAddMoreBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so any later call hits the guard above.
    this.target = null;

    target.btnOrder = null;
    target.tvTotalPrice = null;
    target.tvDeliveryPrice = null;
    target.tvProductsPrice = null;
    target.tvFullPrice = null;
    target.tvDelivery = null;
    target.cvPriceDetails = null;
    target.cbFastDelivery = null;
    target.tvFastDelivery = null;
    target.cvOptions = null;
    target.rlFast = null;
    target.rlGift = null;
    target.cbGiftPackage = null;
    target.tvGiftPackage = null;
    target.scrollView = null;
    target.rvOrderItems = null;
    target.etPromo = null;
    target.ivPromoDone = null;
    target.rlEmpty = null;
    target.tvAdditionalPhotos = null;
    target.cvPromo = null;
    target.pbOrder = null;
    target.btnAddMore = null;

    // Each anonymous listener captures the fragment, so detaching them here drops the views'
    // references to it once the fragment's view tree is torn down.
    btnOrderBoundView.setOnClickListener(null);
    btnOrderBoundView = null;
    ((CompoundButton) cbFastDeliveryBoundView).setOnCheckedChangeListener(null);
    cbFastDeliveryBoundView = null;
    ((CompoundButton) cbGiftPackageBoundView).setOnCheckedChangeListener(null);
    cbGiftPackageBoundView = null;
    etPromoBoundView.setOnClickListener(null);
    etPromoBoundView = null;
    btnAddMoreBoundView.setOnClickListener(null);
    btnAddMoreBoundView = null;
  }
}
